package app.callbacks;

/**
 * Implemented by MainActivity and handed to the counter list, which casts it back to MainActivity.
 */
public interface CountCallback {
}
