// Stand-in for the Google Play services ObjectWrapper, which wraps a value to pass it across a binder.
package t5;

public class WrappedValue implements WrappedObject {
    public final Object value;

    public WrappedValue(Object value) {
        this.value = value;
    }
}
