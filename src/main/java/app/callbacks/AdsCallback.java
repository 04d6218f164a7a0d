package app.callbacks;

/**
 * Implemented by MainActivity; CounterAdapter keeps it as titleHost and casts it back to
 * MainActivity to set the title.
 */
public interface AdsCallback {
}
