package app.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.adapters.CounterAdapter;
import app.database.CounterRepository;
import app.dialogs.HomeContainerFragment;
import app.dialogs.SelectionModeListener;

import com.prinetro.easyclickcounting.Activity.MainActivity;

import java.util.ArrayList;
import java.util.Objects;

public final class DeleteSelectedClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public DeleteSelectedClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        HomeContainerFragment container = activity.homeFragment;
        Fragment counterFragment = container.counterFragment;
        // Deletes only when the counter fragment exists and is added. In both cases select mode
        // ends and the dialog closes.
        if (counterFragment != null && counterFragment.isAdded()) {
            CounterAdapter adapter = container.counterFragment.counterAdapter;
            Objects.requireNonNull(adapter);
            // Collect the ids of the selected counters
            ArrayList<Integer> selectedIds = new ArrayList<>();
            // Ids are collected before deleting, so the loop never reads the list while rows are
            // removed.
            for (int i = 0; i < adapter.counters.size(); i++) {
                if (adapter.counters.get(i).isIs_selected()) {
                    selectedIds.add(Integer.valueOf(adapter.counters.get(i).getC_id()));
                }
            }
            CounterRepository repository = adapter.database;
            repository.openWritableDatabase();
            // For each id, rows go from "master" (r_cid) and "counters" (_cid), then
            // clearWidgetsForCounter runs. The ids are Integers, so the where clauses contain only
            // digits.
            for (int i = 0; i < selectedIds.size(); i++) {
                repository.database.delete("master", AppHelpers.newStringBuilder("r_cid = ").append(selectedIds.get(i)).toString(), null);
                repository.database.delete("counters", AppHelpers.newStringBuilder("_cid = ").append(selectedIds.get(i)).toString(), null);
                repository.clearWidgetsForCounter(selectedIds.get(i));
            }
            repository.close();
            ((SelectionModeListener) adapter.listener).counterFragment.refreshCounters();
            adapter.resetSelection();
        }
        MainActivity.isSelectMode = false;
        activity.currentDialog.dismiss();
    }
}
