/*
 * Hides the soft keyboard through the activity's InputMethodManager.
 */
package app.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft keyboard helpers for the bottom sheets.
 */
public final class KeyboardUtils {

    /**
     * Hides the soft keyboard shown for view.
     */
    public static void hideKeyboard(Activity activity, View view) {
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A view that is not attached has a null window token, and then nothing is hidden.
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
