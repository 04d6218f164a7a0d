/*
 * Closes whichever dialog MainActivity holds in currentDialog when the view is tapped;
 * currentDialog must be non-null at that moment.
 */
package app.listeners;

import android.view.View;

import com.prinetro.easyclickcounting.Activity.MainActivity;

public final class DismissClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public DismissClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.currentDialog.dismiss();
    }
}
