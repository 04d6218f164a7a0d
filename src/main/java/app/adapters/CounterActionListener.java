/*
 * Turns an action picked from an ActionAdapter into a change of one counter through the
 * CounterAdapter. The counter, row holder and adapter position are fixed when the listener is
 * built, so it always acts on the row as it was bound.
 */
package app.adapters;

import com.prinetro.easyclickcounting.Pojo.ActionBtn;
import com.prinetro.easyclickcounting.Pojo.ActionModel;
import com.prinetro.easyclickcounting.Pojo.CounterModel;

public final class CounterActionListener implements ActionAdapter.ActionSelectListener {

    public final CounterAdapter adapter;

    public final CounterModel counter;

    public final CounterAdapter.CounterViewHolder holder;

    public final int position;

    public CounterActionListener(CounterAdapter counterAdapter2, CounterModel counterModel, CounterAdapter.CounterViewHolder counterViewHolder, int i) {
        this.adapter = counterAdapter2;
        this.counter = counterModel;
        this.holder = counterViewHolder;
        this.position = i;
    }

    @Override
    public void onItemSelected(ActionModel actionModel) {
        // REMOVE subtracts the action's own value; every other action adds it, with the row's
        // value text and position passed along.
        if (actionModel.getAction() == ActionBtn.REMOVE) {
            adapter.decrement(this.counter, actionModel.getActvalue(), this.holder.valueText, this.position);
        } else {
            adapter.increment(this.counter, actionModel.getActvalue(), this.holder.valueText, this.position);
        }
    }
}
