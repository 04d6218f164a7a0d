/*
 * Passes a click on its view to the history screen's onBackPressed, so the button acts like the
 * system back key.
 */
package app.listeners;

import android.view.View;

import com.prinetro.easyclickcounting.Activity.HistoryActivity;

public final class HistoryBackButtonListener implements View.OnClickListener {
    public final HistoryActivity activity;

    public HistoryBackButtonListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
