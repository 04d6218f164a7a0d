/*
 * Opens the edit screen for the counter selected in the home list, after a debounced tap. It reads
 * the list fragment from the home container, hides the close button when a count callback is set,
 * finds the selected counter in the adapter and starts EditActivity with that counter's id.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.adapters.CounterAdapter;
import app.dialogs.CounterListFragment;
import app.dialogs.HomeContainerFragment;
import app.helpers.DebouncedClickListener;
import com.prinetro.easyclickcounting.Activity.EditActivity;
import com.prinetro.easyclickcounting.Activity.MainActivity;
import com.prinetro.easyclickcounting.Pojo.CounterModel;

import java.util.Objects;

public final class MainEditAction extends DebouncedClickListener {
    public final MainActivity activity;

    public MainEditAction(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDebouncedClick() {
        MainActivity mainActivity = activity;
        HomeContainerFragment home = mainActivity.homeFragment;
        if (home == null) {
            return;
        }
        Fragment fragment = home.counterFragment;
        // Nothing happens unless the counter list fragment exists and its isAdded() check passes.
        if (fragment != null && fragment.isAdded()) {
            CounterListFragment frag = home.counterFragment;
            Objects.requireNonNull(frag);
            if (CounterListFragment.countCallback != null) {
                ((MainActivity) CounterListFragment.countCallback).closeButton.setVisibility(View.GONE);
            }
            CounterAdapter adapter = frag.counterAdapter;
            Objects.requireNonNull(adapter);
            CounterModel selectedCounter = new CounterModel();
            // Later matches overwrite earlier ones, so with counters selected at positions 1 and 3
            // the one at 3 is edited; if none is selected, the id of a fresh CounterModel is sent.
            for (int i = 0; i < adapter.counters.size(); i++) {
                if (adapter.counters.get(i).isIs_selected()) {
                    selectedCounter = adapter.counters.get(i);
                }
            }
            // The adapter's activity, not this listener's, is used both as the intent context and
            // to start it.
            Intent intent = new Intent(adapter.activity, EditActivity.class);
            intent.putExtra("c_id", selectedCounter.getC_id());
            intent.putExtra("t_id", 0);
            intent.putExtra("T_name", "");
            intent.putExtra("edit", "Edit Counter");
            adapter.activity.startActivity(intent);
        }
    }
}
