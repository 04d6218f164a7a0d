/*
 * Starts the repeating increment on a long press of the add button, but only while
 * MainActivity.isSelectMode is set.
 */
package app.dialogs;

import android.view.View;

import com.prinetro.easyclickcounting.Activity.MainActivity;

public final class CounterLongClickListener implements View.OnLongClickListener {
    public final CounterListFragment counterFragment;


    public CounterLongClickListener(CounterListFragment counterFragment) {
        this.counterFragment = counterFragment;
    }


    @Override
    public boolean onLongClick(View view) {
        if (MainActivity.isSelectMode){
            counterFragment.isIncrementing = true;
            // The first step runs on the next pass of the handler's looper, not inside this call.
            counterFragment.handler.post(counterFragment.new RepeatCountRunnable());
        }

        // Returning false leaves the long press unconsumed, so the button's click handler also
        // runs when the finger lifts.
        return false;
    }
}
