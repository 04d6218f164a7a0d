/*
 * Touch listener that stops the counter screen's repeating decrement when the finger lifts or the
 * gesture is cancelled, by clearing the long-press and repeating flags and the pending decrement
 * callback.
 */
package app.listeners;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import app.helpers.CounterHelper;
import com.prinetro.easyclickcounting.Activity.CounterActivity;

public final class CounterTouchListener implements View.OnTouchListener {
    public final CounterActivity counterActivity;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        CounterActivity activity = counterActivity;
        activity.getClass();
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            CounterHelper.isLongPressActive = false;
            activity.repeating = false;
            // The callback has to be removed from the old handler before it is replaced, because
            // the new Handler knows nothing of posts made to the old one.
            activity.handler.removeCallbacks(activity.decrementTask);
            activity.handler = new Handler();
        }
        // Returning false leaves the event unconsumed, so the view's own click and long-click
        // handling still run.
        return false;
    }

    public CounterTouchListener(CounterActivity counterActivity) {
        this.counterActivity = counterActivity;
    }
}
