// Stand-in for Crashlytics' BreadcrumbSource: f registers a breadcrumb handler.
package g8;

public interface b_2 {
    void f(a_2 handler);
}
