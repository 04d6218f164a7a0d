/*
 * A debounced click resets the selected counters on MainActivity's home screen, with an undo
 * window. It shows the undo snackbar and snapshots every counter's value into the adapter's
 * bigIntegers. It then zeroes each selected counter in memory and in the database, bumps its reset
 * count, stamps the time and refreshes the list. A delayed ResetCountersRunnable later checks
 * isUndoPressed to decide whether homeFragment.resetCounters() runs.
 */
package app.listeners;

import android.os.Handler;

import androidx.fragment.app.Fragment;

import app.adapters.CounterAdapter;
import app.dialogs.HomeContainerFragment;
import app.helpers.DebouncedClickListener;

import com.prinetro.easyclickcounting.Activity.MainActivity;
import com.prinetro.easyclickcounting.Pojo.CounterModel;

import java.math.BigInteger;
import java.text.SimpleDateFormat;

public final class ResetCountersAction extends DebouncedClickListener {

    public final MainActivity activity;

    public ResetCountersAction(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onDebouncedClick() {
        MainActivity mainActivity = this.activity;
        // Without a home fragment nothing happens, not even the snackbar.
        if (mainActivity.homeFragment == null) {
            return;
        }
        mainActivity.undoSnackbar.show();

        HomeContainerFragment homeFragment = this.activity.homeFragment;
        Fragment counterFragment = homeFragment.counterFragment;
        if (counterFragment != null && counterFragment.isAdded()) {
            CounterAdapter adapter = homeFragment.counterFragment.counterAdapter;

            // Keep the previous values before resetting the selected counters.
            adapter.bigIntegers.clear();
            for (int i = 0; i < adapter.counters.size(); i++) {
                CounterModel counterModel = adapter.counters.get(i);
                adapter.bigIntegers.add(counterModel.getC_value());
            }

            for (int i = 0; i < adapter.counters.size(); i++) {
                CounterModel counterModel = adapter.counters.get(i);
                if (counterModel.isIs_selected()) {
                    counterModel.setC_value(BigInteger.valueOf(0L));
                    // Each reset adds one to the stored count; for example, a counter already
                    // reset twice stores 3 afterwards.
                    int newReset = counterModel.getC_resetcounter() + 1;
                    // The pattern gives day/month/year with 24-hour time and seconds.
                    String nowDate = AppHelpers.formatDate(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss"));
                    // The database is opened and closed once for each selected counter.
                    adapter.database.openWritableDatabase();
                    adapter.database.updateCounterValue(
                            counterModel.getC_id(),
                            String.valueOf(0),
                            nowDate,
                            newReset
                    );
                    adapter.database.close();
                }
            }

            // A single notifyDataSetChanged after the loop redraws every row with its new value.
            adapter.notifyDataSetChanged();
        }

        // After 1000 ms ResetCountersRunnable decides, from isUndoPressed, whether
        // homeFragment.resetCounters() runs. It runs even when the counter fragment was skipped
        // above.
        new Handler().postDelayed(new ResetCountersRunnable(this), 1000L);
    }
}
