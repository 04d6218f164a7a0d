/*
 * The type picks the action: 0 casts target to CounterActivity and adds its incrementStep to the
 * count, and every other value casts target to a dialog and dismisses it.
 */
package app.listeners;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import com.prinetro.easyclickcounting.Activity.CounterActivity;

public final class CounterOrDialogClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public CounterOrDialogClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                CounterActivity counterActivity = (CounterActivity) this.target;
                counterActivity.incrementBy(counterActivity.incrementStep);
                return;
            default:
                // The cast is to android.app.AlertDialog, not the androidx one used elsewhere, so
                // the target must be that class.
                Dialog dialog = (AlertDialog) this.target;
                dialog.dismiss();
                return;
        }
    }
}
