/*
 * On a long press, starts repeated decrementing in FullScreenActivity. It raises the shared
 * long-press flag, sets repeating, stores a new DecreaseRunnable and posts it to the activity's
 * handler. TouchHandler type 0 stops the task when the finger lifts.
 */
package app.listeners;

import android.view.View;

import app.helpers.CounterHelper;

import com.prinetro.easyclickcounting.Activity.FullScreenActivity;

public final class FullScreenRepeatLongClickListener implements View.OnLongClickListener {

    public final FullScreenActivity activity;

    public FullScreenRepeatLongClickListener(FullScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View v) {
        CounterHelper.isLongPressActive = true;
        System.currentTimeMillis();
        activity.repeating = true;
        CounterHelper.isLongPressActive = true;
        activity.decreaseTask = activity.new DecreaseRunnable();
        activity.handler.post(activity.decreaseTask);
        // Returning true consumes the long press, so no ordinary click fires after it.
        return true;
    }
}
