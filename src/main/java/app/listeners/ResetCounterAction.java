/*
 * Resets the counter on screen to its base value with an undo window. The old value is kept in
 * undoValue, the snackbar offers undo, and the save runs 2000 ms later as ActionRunnable task 0.
 */
package app.listeners;

import android.os.Handler;

import app.helpers.DebouncedClickListener;

import com.prinetro.easyclickcounting.Activity.CounterActivity;

public final class ResetCounterAction extends DebouncedClickListener {
    public final CounterActivity activity;

    public ResetCounterAction(CounterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick() {
        this.activity.undoSnackbar.show();
        CounterActivity activity = this.activity;
        // For example, a current value of 42 with a base of 0 shows 0 and keeps 42 for undo.
        activity.undoValue = activity.currentValue;
        activity.currentValue = activity.baseValue;
        activity.valueText.setText(String.valueOf(activity.currentValue));
        new android.os.Handler().postDelayed(new ActionRunnable(this, 0), 2000L);
    }
}
