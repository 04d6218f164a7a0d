/*
 * Starts a repeating count on a long press: type 0 posts a new increment task on the counter
 * screen's handler, and any other type marks the counter list as decrementing and posts its repeat
 * task.
 */
package app.listeners;

import android.view.View;

import app.dialogs.CounterListFragment;
import app.helpers.CounterHelper;
import com.prinetro.easyclickcounting.Activity.CounterActivity;

import java.util.Objects;

public final class ActionLongClickListener implements View.OnLongClickListener {
    public final int type;
    public final Object target;

    public ActionLongClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (type) {
            case 0: {
                CounterActivity activity = (CounterActivity) target;
                Objects.requireNonNull(activity);
                CounterHelper.isLongPressActive = true;
                System.currentTimeMillis();
                activity.repeating = true;
                CounterHelper.isLongPressActive = true;
                // The task is kept on the activity so TouchListener can remove it from the handler
                // when the finger lifts.
                activity.incrementTask = activity.new IncrementRunnable();
                activity.handler.post(activity.incrementTask);
                // Returning true consumes the long click, while the other branch returns false.
                return true;
            }
            default: {
                CounterListFragment fragment = (CounterListFragment) target;
                fragment.isDecrementing = true;
                fragment.handler.post(fragment.new RepeatCountRunnable());
                return false;
            }
        }
    }
}
