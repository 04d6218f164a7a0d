/*
 * Starts a repeating increment on a long press. It sets the long-press flags in CounterHelper and
 * on the adapter, then posts an IncrementRunnable for the bound counter, holder and position to
 * the adapter's handler.
 */
package app.adapters;

import android.view.View;

import app.helpers.CounterHelper;

import com.prinetro.easyclickcounting.Pojo.CounterModel;

public final class IncrementLongClickListener implements View.OnLongClickListener {
    public final CounterAdapter adapter;
    public final CounterModel counter;
    public final CounterAdapter.CounterViewHolder holder;
    public final int position;

    public IncrementLongClickListener(CounterAdapter adapter, CounterModel counter, CounterAdapter.CounterViewHolder holder, int position) {
        this.adapter = adapter;
        this.counter = counter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        CounterHelper.isLongPressActive = true;
        System.currentTimeMillis();
        adapter.isRepeating = true;
        CounterHelper.isLongPressActive = true;
        // keeps incrementing while the button is held
        CounterAdapter.IncrementRunnable repeater = adapter.incrementTask = adapter.new IncrementRunnable(this.counter, this.holder, this.position);
        adapter.handler.post(repeater);
        // Returning true consumes the long press, so no ordinary click fires on release.
        return true;
    }
}
