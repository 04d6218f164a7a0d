/*
 * Starts a repeating decrement on the counter screen when the view is long-pressed, the
 * counterpart of type 0 in ActionLongClickListener.
 */
package app.listeners;

import android.view.View;

import app.helpers.CounterHelper;
import com.prinetro.easyclickcounting.Activity.CounterActivity;

import java.util.Objects;

public final class CounterLongClickListener implements View.OnLongClickListener {
    public final CounterActivity activity;

    public CounterLongClickListener(CounterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        CounterActivity counterActivity = activity;
        Objects.requireNonNull(counterActivity);
        CounterHelper.isLongPressActive = true;
        System.currentTimeMillis();
        counterActivity.repeating = true;
        CounterHelper.isLongPressActive = true;
        // A fresh DecrementRunnable is built on every long press and stored on the activity before
        // it is posted.
        counterActivity.decrementTask = counterActivity.new DecrementRunnable();
        counterActivity.handler.post(counterActivity.decrementTask);
        return true;
    }
}
