// Stand-in for Crashlytics' DisabledBreadcrumbSource: a source that drops every handler.
package g8;

public final class c_2 implements b_2 {
    @Override
    public void f(a_2 handler) {
    }
}
