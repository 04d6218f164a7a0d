/*
 * Forwards every touch on a counter row to the holder's gestureDetector and returns its result, so
 * the event counts as consumed whenever the detector takes it.
 */
package app.adapters;

import android.view.MotionEvent;
import android.view.View;

public final class GestureTouchListener implements View.OnTouchListener {
    public final CounterAdapter.CounterViewHolder holder;

    public GestureTouchListener(CounterAdapter.CounterViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return this.holder.gestureDetector.onTouchEvent(motionEvent);
    }
}
