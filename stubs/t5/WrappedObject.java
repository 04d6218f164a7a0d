// Stand-in for the Google Play services IObjectWrapper interface.
package t5;

public interface WrappedObject {
}
