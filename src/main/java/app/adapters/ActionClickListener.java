/*
 * Handles a tap on one action chip: it holds the adapter and the row's ActionModel and passes that
 * model to the adapter's listener, which must already be set.
 */
package app.adapters;

import android.view.View;

import com.prinetro.easyclickcounting.Pojo.ActionModel;

public final class ActionClickListener implements View.OnClickListener {
    public final ActionAdapter adapter;
    public final ActionModel action;

    public ActionClickListener(ActionAdapter adapter, ActionModel action) {
        this.adapter = adapter;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        ActionAdapter adapter = this.adapter;
        ActionModel action = this.action;

        adapter.listener.onItemSelected(action);
    }
}
