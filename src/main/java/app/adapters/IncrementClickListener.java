/*
 * Handles a single click that raises one counter through the CounterAdapter, passing the holder's
 * value text and the position captured when the listener was built.
 */
package app.adapters;

import android.view.View;

import com.prinetro.easyclickcounting.Pojo.CounterModel;

public final class IncrementClickListener implements View.OnClickListener {
    public final CounterAdapter adapter;
    public final CounterModel counter;
    public final CounterAdapter.CounterViewHolder holder;
    public final int position;

    public IncrementClickListener(CounterAdapter adapter, CounterModel counter, CounterAdapter.CounterViewHolder holder, int position) {
        this.adapter = adapter;
        this.counter = counter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The step is read from the counter on each click, so a changed increment step applies
        // without rebinding.
        adapter.increment(this.counter, this.counter.getC_increby(), this.holder.valueText, this.position);
    }
}
