/*
 * A Runnable that shows a restart prompt on the purchase screen, with RestartAppClickListener on
 * its only button.
 */
package app.listeners;

import androidx.appcompat.app.AlertDialog;

import com.prinetro.easyclickcounting.Activity.PurchaseActivity;
import com.prinetro.easyclickcounting.R;

/**
 * Runs on the purchase screen once a purchase has switched its feature on: a dialog asks to
 * restart the app, which then starts again from the splash screen with the new flags.
 */
public final class PurchaseRestartRunnable implements Runnable {

    public final PurchaseActivity activity;

    public PurchaseRestartRunnable(PurchaseActivity purchaseActivity) {
        this.activity = purchaseActivity;
    }

    @Override
    public final void run() {
        // setCancelable(false) stops the back key and outside taps from closing the dialog, so OK
        // is the only way out.
        new AlertDialog.Builder(activity)
                .setMessage(R.string.purchase_restart)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, new RestartAppClickListener(activity))
                .show();
    }
}
