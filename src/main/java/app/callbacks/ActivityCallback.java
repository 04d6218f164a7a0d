package app.callbacks;

/**
 * Implemented by MainActivity and handed to the home fragments, which cast it back to MainActivity.
 */
public interface ActivityCallback {
}
