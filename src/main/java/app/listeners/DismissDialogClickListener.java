/*
 * Used as the cancel button of the delete dialog from DeleteCounterDialogAction; it dismisses the
 * activity's progressDialog without deleting anything.
 */
package app.listeners;

import android.view.View;

import com.prinetro.easyclickcounting.Activity.CounterActivity;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final CounterActivity activity;

    public DismissDialogClickListener(CounterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.progressDialog.dismiss();
    }
}
