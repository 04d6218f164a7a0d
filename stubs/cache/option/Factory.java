// Stand-in for the Glide-style factory interface DataFetcherFactory extends; none of its members is
// called.
package cache.option;

public interface Factory<T> {
}
