/*
 * Stops the full-screen counter's long-press repeat when the finger lifts or the gesture is
 * cancelled. It clears the shared CounterHelper flag and the activity's repeating flag, then
 * removes pending increaseTask callbacks.
 */
package app.listeners;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import app.helpers.CounterHelper;

import com.prinetro.easyclickcounting.Activity.FullScreenActivity;

import java.util.Objects;

public final class FullScreenTouchListener implements View.OnTouchListener {
    public final FullScreenActivity activity;

    public FullScreenTouchListener(FullScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        FullScreenActivity activity = this.activity;
        Objects.requireNonNull(activity);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            CounterHelper.isLongPressActive = false;
            activity.repeating = false;
            activity.handler.removeCallbacks(activity.increaseTask);
            activity.handler = new android.os.Handler();
        }
        // Returning false leaves the event unconsumed, so the view's own click and long-click
        // handling still receives it.
        return false;
    }
}
