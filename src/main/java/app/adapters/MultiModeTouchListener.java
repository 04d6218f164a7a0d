/*
 * Clears hold-to-repeat state on touch for one of two targets, picked by mode. In mode 0 the
 * target is a CounterAdapter: down or move sets CounterHelper.isLongPressActive, while up or
 * cancel clears it and isRepeating, removes the pending decrement task and installs a new Handler.
 * Any other mode treats the target as a CounterListFragment and clears isIncrementing on up or
 * cancel.
 */
package app.adapters;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import app.dialogs.CounterListFragment;
import app.helpers.CounterHelper;

public final class MultiModeTouchListener implements View.OnTouchListener {
    public final int mode;
    public final Object target;

    public MultiModeTouchListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // A target of the wrong type for its mode fails the cast with ClassCastException.
        switch (this.mode) {
            case 0:
                CounterAdapter counterAdapter = (CounterAdapter) this.target;
                // Both lifting the finger and a
                // cancelled gesture stop repeating.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                    CounterHelper.isLongPressActive = false;
                    counterAdapter.isRepeating = false;
                    counterAdapter.handler.removeCallbacks(counterAdapter.decrementTask);
                    counterAdapter.handler = new Handler();
                } else if (motionEvent.getAction() == MotionEvent.ACTION_DOWN || motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                    CounterHelper.isLongPressActive = true;
                }
                // Returning false leaves the event unconsumed, so the view's own click and
                // long-click handling still run.
                return false;
            default:
                CounterListFragment counterListFragment = (CounterListFragment) this.target;
                if ((motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) && counterListFragment.isIncrementing) {
                    counterListFragment.isIncrementing = false;
                }
                return false;
        }
    }
}
