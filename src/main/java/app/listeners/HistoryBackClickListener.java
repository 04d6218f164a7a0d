/*
 * Same as HistoryBackButtonListener: a click on its view calls the history screen's onBackPressed,
 * as the system back key would.
 */
package app.listeners;

import android.view.View;

import com.prinetro.easyclickcounting.Activity.HistoryActivity;

public final class HistoryBackClickListener implements View.OnClickListener {
    public final HistoryActivity activity;

    public HistoryBackClickListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
