// Stand-in for Crashlytics' BreadcrumbHandler.
package g8;

public interface a_2 {
}
