/*
 * Shares the selected counters as plain text through the system chooser after a debounced tap.
 * Selected counters are gathered from the home list's adapter in list order and written as one
 * name : value line each; with no list fragment the shared text is empty.
 */
package app.listeners;

import android.content.Intent;

import app.adapters.CounterAdapter;
import app.dialogs.CounterListFragment;
import app.helpers.DebouncedClickListener;
import com.prinetro.easyclickcounting.Activity.MainActivity;
import com.prinetro.easyclickcounting.Pojo.CounterModel;
import com.prinetro.easyclickcounting.R;

import java.util.ArrayList;
import java.util.Objects;

public final class ShareAction extends DebouncedClickListener {
    public final MainActivity activity;

    public ShareAction(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDebouncedClick() {
        String sendData;
        MainActivity mainActivity = activity;
        CounterListFragment fragment = mainActivity.homeFragment.counterFragment;
        if (fragment == null) {
            sendData = "";
        } else {
            CounterAdapter adapter = fragment.counterAdapter;
            Objects.requireNonNull(adapter);
            ArrayList<CounterModel> selectedCounters = new ArrayList<>();

            int i;
            for (i = 0; i < adapter.counters.size(); ++i) {
                CounterModel counter = adapter.counters.get(i);
                if (counter.isIs_selected()) {
                    selectedCounters.add(counter);
                }
            }

            // Throws NullPointerException when the adapter has no counterCalculator, before any
            // text is built.
            Objects.requireNonNull(adapter.counterCalculator);
            // For counters Laps with 12 and Steps with 40 the text is "Laps : 12\nSteps : 40\n";
            // with nothing selected it is empty.
            StringBuffer buffer = new StringBuffer();

            for (i = 0; i < selectedCounters.size(); ++i) {
                CounterModel counter = selectedCounters.get(i);
                buffer.append(counter.getC_name()).append(" : ").append(counter.getC_value()).append("\n");
            }

            sendData = buffer.toString();
        }

        // Any exception while building or starting the chooser is caught and dropped, so the tap
        // then has no visible effect.
        try {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.TEXT", sendData);
            mainActivity.startActivity(Intent.createChooser(intent, mainActivity.getResources().getString(R.string.choose_one)));
        } catch (Exception e) {
        }
    }
}
