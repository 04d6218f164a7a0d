// Stand-in for Firebase components' Lazy provider.
package lazy;

public interface LazyValue {
    Object get();
}
