/*
 * Type 0 stops the counter screen's repeat by clearing the long-press flags, removing the pending
 * incrementTask and swapping in a new Handler; any other type clears the counter list's
 * isDecrementing flag. Both branches return false, leaving the event unconsumed so the view still
 * handles it, including the long press that starts the repeat.
 */
package app.listeners;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import app.dialogs.CounterListFragment;
import com.prinetro.easyclickcounting.Activity.CounterActivity;

import app.helpers.CounterHelper;

import java.util.Objects;

/**
 * Ends the repeat started by the long-click listeners when the finger lifts (ACTION_UP) or the
 * gesture is cancelled (ACTION_CANCEL).
 */
public final class TouchListener implements View.OnTouchListener {
    /**
     * Chooses the branch and must match the target's class, as in the long-click listeners that
     * start the repeat.
     */
    public final int type;
    public final Object target;

    public TouchListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (type) {
            case 0: {
                CounterActivity activity = (CounterActivity) target;
                int action = motionEvent.getAction();
                Objects.requireNonNull(activity);
                if (action == MotionEvent.ACTION_UP) {
                    CounterHelper.isLongPressActive = false;
                    activity.repeating = false;
                    activity.handler.removeCallbacks(activity.incrementTask);
                    // A new Handler() binds to the calling thread's Looper, here the UI thread
                    // delivering the touch.
                    activity.handler = new Handler();
                } else {
                    action = motionEvent.getAction();
                    if (action == MotionEvent.ACTION_CANCEL) {
                        CounterHelper.isLongPressActive = false;
                        activity.repeating = false;
                        activity.handler.removeCallbacks(activity.incrementTask);
                        activity.handler = new Handler();
                    }
                }

                return false;
            }
            default: {
                CounterListFragment fragment = (CounterListFragment) target;
                Objects.requireNonNull(fragment);
                if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL || motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (fragment.isDecrementing) {
                        // Only the flag is cleared here; nothing is removed from the fragment's
                        // handler.
                        fragment.isDecrementing = false;
                    }
                }

                return false;
            }
        }
    }
}
