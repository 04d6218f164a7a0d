package app.callbacks;

/**
 * Implemented by MainActivity and handed to the tag list, which casts it back to MainActivity.
 */
public interface TagCallback {
}
