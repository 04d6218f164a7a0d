/*
 * Serves as one dialog button listener for two screens, with kind choosing what happens to target:
 * kind 0 saves an EditActivity, and any other kind sets a flag on a CounterListFragment.
 */
package app.listeners;

import android.content.DialogInterface;

import app.dialogs.CounterListFragment;
import com.prinetro.easyclickcounting.Activity.EditActivity;

import java.util.Objects;

/**
 * Dialog click listener whose action on {@code target} depends on {@code kind}.
 */
public final class ClickDispatcher implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                EditActivity activity = (EditActivity) this.target;
                Objects.requireNonNull(activity);
                try {
                    activity.validateAndSave();
                } catch (Exception e) {
                    // A failure while saving is only printed, so the dialog below still closes.
                    e.printStackTrace();
                }
                dialog.dismiss();
                return;
                }

            default:
                ((CounterListFragment) this.target).showPurchaseDialog = true;
                dialog.dismiss();
                return;
        }
    }

        public ClickDispatcher(Object target, int kind) {
            this.kind = kind;
            this.target = target;
    }

    public final int kind;
    public final Object target;
}
