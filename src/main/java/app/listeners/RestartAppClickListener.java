/*
 * A dialog button handler for PurchaseActivity that restarts the app from SplashscreenActivity
 * with a fade transition, whichever button index it receives.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.prinetro.easyclickcounting.Activity.PurchaseActivity;
import com.prinetro.easyclickcounting.Activity.SplashscreenActivity;
import com.prinetro.easyclickcounting.R;

public final class RestartAppClickListener implements DialogInterface.OnClickListener {

    public final PurchaseActivity activity;

    public RestartAppClickListener(PurchaseActivity purchaseActivity) {
        this.activity = purchaseActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        PurchaseActivity purchaseActivity = this.activity;
        Intent intent = new Intent(purchaseActivity, SplashscreenActivity.class);
        // NEW_TASK combined with CLEAR_TASK wipes the current task, PurchaseActivity included, so
        // back cannot return to the old screens after the restart.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        purchaseActivity.startActivity(intent);
        // The fade animations replace the default activity transition for this one launch.
        purchaseActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
