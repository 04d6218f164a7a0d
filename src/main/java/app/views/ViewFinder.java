/*
 * A single static lookup of a view by id under a root.
 */
package app.views;

import android.view.View;

/**
 * Looks up a view under a root, as generated view bindings do.
 */
public final class ViewFinder {

    /**
     * Returns the view with the given id under root, or null when there is none.
     */
    public static View findChildViewById(View root, int id) {
        // findViewById checks root itself and then its descendants, returning the first match.
        return root.findViewById(id);
    }
}
