/*
 * Opens EditActivity for the counter shown in CounterActivity, but only for clicks that the
 * debounce base class lets through.
 */
package app.listeners;

import android.content.Intent;

import app.helpers.DebouncedClickListener;

import com.prinetro.easyclickcounting.Activity.CounterActivity;
import com.prinetro.easyclickcounting.Activity.EditActivity;

public final class EditCounterAction extends DebouncedClickListener {
    public final CounterActivity activity;

    public EditCounterAction(CounterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDebouncedClick() {
        Intent intent = new Intent(activity, EditActivity.class);
        intent.putExtra("c_id", activity.currentCounter.getC_id());
        intent.putExtra("t_id", activity.tagId);
        intent.putExtra("T_name", activity.tagName);
        // EditActivity reads these keys, so each must match exactly; note the upper-case "T" in
        // "T_name". The constant "Edit Counter" is sent as the edit label.
        intent.putExtra("edit", "Edit Counter");
        activity.startActivity(intent);
    }
}
