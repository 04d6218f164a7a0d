/*
 * Holds a MainActivity as a SelectedTagSheet listener. TagSelectionDispatcher casts the sheet's
 * listener back to this type to reach the activity.
 */
package app.listeners;

import com.prinetro.easyclickcounting.Activity.MainActivity;

import app.dialogs.SelectedTagSheet;

public final class MainActivityRef implements SelectedTagSheet.SelectedTagListener {
    public final MainActivity activity;

    public MainActivityRef(MainActivity activity) {
        this.activity = activity;
    }
}
