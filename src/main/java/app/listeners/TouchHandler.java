/*
 * Touch listener that stops hold-to-repeat counting, chosen by type code. Type 0 works on
 * FullScreenActivity and any other code on CounterAdapter. On release or cancel it clears the
 * shared long-press flag and repeating, removes the pending task and replaces the Handler. It
 * always returns false, so the view still gets its click and long-click events.
 */
package app.listeners;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import app.adapters.CounterAdapter;
import app.helpers.CounterHelper;

import com.prinetro.easyclickcounting.Activity.FullScreenActivity;

import java.util.Objects;

public final class TouchHandler implements android.view.View.OnTouchListener {
    public final int type;
    public final Object target;

    public TouchHandler(final Object arg, final int type) {
        this.type = type;
        this.target = arg;
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent event) {
        switch (this.type) {
            case 0: {
                final FullScreenActivity activity = (FullScreenActivity)this.target;
                Objects.requireNonNull(activity);
                // Release stops repeating,
                // removes the pending decrease and swaps in a fresh Handler.
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    CounterHelper.isLongPressActive = false;
                    activity.repeating = false;
                    activity.handler.removeCallbacks(activity.decreaseTask);
                    // new Handler() binds to the current thread's looper; touch events arrive on
                    // the UI thread, so the new handler posts there too.
                    activity.handler = new Handler();
                }
                return false;
            }
            default: {
                final CounterAdapter adapter = (CounterAdapter)this.target;
                Objects.requireNonNull(adapter);
                // Release handling matches type 0 but removes incrementTask. ACTION_DOWN and
                // ACTION_MOVE also raise the shared flag here, which type 0 leaves to the
                // long-click listeners.
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    CounterHelper.isLongPressActive = false;
                    adapter.isRepeating = false;
                    adapter.handler.removeCallbacks(adapter.incrementTask);
                    adapter.handler = new Handler();
                }
                else if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                    CounterHelper.isLongPressActive = true;
                }
                return false;
            }
        }
    }
}
