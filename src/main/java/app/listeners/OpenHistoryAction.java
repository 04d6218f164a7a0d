/*
 * On a debounced click, opens HistoryActivity for the counter on screen, passing only its id under
 * the c_id extra, as OpenFullScreenAction does for the full-screen view.
 */
package app.listeners;

import android.content.Intent;

import app.helpers.DebouncedClickListener;

import com.prinetro.easyclickcounting.Activity.CounterActivity;
import com.prinetro.easyclickcounting.Activity.HistoryActivity;

public final class OpenHistoryAction extends DebouncedClickListener {
    public final CounterActivity activity;

    public OpenHistoryAction(CounterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick() {
        Intent intent = new Intent(activity, HistoryActivity.class);
        intent.putExtra("c_id", activity.currentCounter.getC_id());
        activity.startActivity(intent);
    }
}
