/*
 * Handles a dialog button press in one of two ways chosen by mode, with target cast to match. Mode
 * 0 dismisses the dialog and finishes the EditActivity. Any other mode clears the
 * CounterListFragment's showPurchaseDialog flag and then dismisses the dialog.
 */
package app.listeners;

import android.app.Activity;
import android.content.DialogInterface;

import com.prinetro.easyclickcounting.Activity.EditActivity;

import app.dialogs.CounterListFragment;

import java.util.Objects;

public final class DialogButtonClickListener implements android.content.DialogInterface.OnClickListener {
    public final Object target;
    public final int mode;

    public DialogButtonClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onClick(android.content.DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                Activity activity = (EditActivity) this.target;
                Objects.requireNonNull(activity);
                dialog.dismiss();
                activity.finish();
                break;
            default:
                CounterListFragment fragment = (CounterListFragment) this.target;
                fragment.showPurchaseDialog = false;
                dialog.dismiss();
                break;
        }
    }
}
