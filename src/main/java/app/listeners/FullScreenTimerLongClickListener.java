package app.listeners;

import android.view.View;

import app.helpers.CounterHelper;

import com.prinetro.easyclickcounting.Activity.FullScreenActivity;

/**
 * On a long press, starts repeated incrementing in FullScreenActivity. It sets the shared flag and
 * repeating, then stores a new IncreaseRunnable in increaseTask before posting it to the
 * activity's handler.
 */
public final class FullScreenTimerLongClickListener implements View.OnLongClickListener {

    public final FullScreenActivity activity;

    public FullScreenTimerLongClickListener(FullScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View v) {
        CounterHelper.isLongPressActive = true;
        System.currentTimeMillis();
        activity.repeating = true;
        CounterHelper.isLongPressActive = true;
        activity.increaseTask = activity.new IncreaseRunnable();
        activity.handler.post(activity.increaseTask);
        // Returning true consumes the long press, so the view does not also report a click.
        return true;
    }
}
