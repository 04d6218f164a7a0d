/*
 * Opens the history screen for the counter selected in the home list, after a debounced tap, by
 * the same lookup as MainEditAction: it needs the home container and an added list fragment, hides
 * the close button when a count callback is set, and sends only the selected counter's id.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.adapters.CounterAdapter;
import app.dialogs.CounterListFragment;
import app.dialogs.HomeContainerFragment;
import app.helpers.DebouncedClickListener;
import com.prinetro.easyclickcounting.Activity.HistoryActivity;
import com.prinetro.easyclickcounting.Activity.MainActivity;
import com.prinetro.easyclickcounting.Pojo.CounterModel;

import java.util.Objects;

public final class MainHistoryAction extends DebouncedClickListener {
    public final MainActivity activity;

    public MainHistoryAction(MainActivity activity) {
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
            // The last selected counter in list order wins; with no selection the id comes from a
            // new, empty CounterModel.
            for (int i = 0; i < adapter.counters.size(); i++) {
                if (adapter.counters.get(i).isIs_selected()) {
                    selectedCounter = adapter.counters.get(i);
                }
            }

            // Only c_id is sent, unlike MainEditAction, which also sends t_id, T_name and edit.
            Intent intent = new Intent(adapter.activity, HistoryActivity.class);
            intent.putExtra("c_id", selectedCounter.getC_id());
            adapter.activity.startActivity(intent);
        }
    }
}
