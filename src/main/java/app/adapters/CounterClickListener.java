/*
 * Hands the bound counter to the WidgetCounterAdapter's listener on click; that listener is read
 * at click time, so it must be set before the first click.
 */
package app.adapters;

import android.view.View;

import com.prinetro.easyclickcounting.Pojo.CounterModel;

public final class CounterClickListener implements View.OnClickListener {
    public final WidgetCounterAdapter adapter;
    public final CounterModel counter;

    public CounterClickListener(WidgetCounterAdapter adapter, CounterModel counter2) {
        this.adapter = adapter;
        this.counter = counter2;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onCounterClick(counter);
    }
}
