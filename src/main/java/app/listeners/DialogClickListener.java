/*
 * One click listener that plays three roles, chosen by the type code given to the constructor.
 * Type 0 toggles sound in FullScreenActivity, type 1 starts a purchase in PurchaseActivity, and
 * any other code dismisses a Dialog. The target must match the class that its type expects, or the
 * cast throws ClassCastException.
 */
package app.listeners;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;

import app.billing.BillingAction;
import app.billing.BillingConnector;

import com.prinetro.easyclickcounting.Activity.FullScreenActivity;
import com.prinetro.easyclickcounting.Activity.PurchaseActivity;
import com.prinetro.easyclickcounting.Pojo.PurchaseModel;

import playbilling.ProductDetails;

public final class DialogClickListener implements android.view.View.OnClickListener {
    public final int type;
    public final Object target;

    public DialogClickListener(final Object arg, final int type) {
        this.type = type;
        this.target = arg;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.type) {
            case 0: {
                final FullScreenActivity activity = (FullScreenActivity)this.target;
                activity.soundEnabled = !activity.soundEnabled;
                activity.refreshIcons();
                return;
            }
            case 1: {
                final PurchaseActivity activity2 = (PurchaseActivity)this.target;
                // pendingFlag blocks repeated taps. It is set even when the billing manager or the
                // selected package is null, so later taps do nothing until something clears it.
                if (!activity2.pendingFlag) {
                    final BillingConnector billingManager = activity2.billingManager;
                    if (billingManager != null) {
                        final PurchaseModel selectedPackage = activity2.selectedPackage;
                        if (selectedPackage != null) {
                            final ProductDetails skuDetails = selectedPackage.getSkuDetails();
                            // Queues the purchase flow for the chosen product with action code 0;
                            // it runs only once the connector is ready.
                            billingManager.executeWhenReady(new BillingAction(billingManager, skuDetails, 0));
                        }
                    }
                    activity2.pendingFlag = true;
                    // Schedules the follow-up runnable one second later on a Handler created on
                    // the current thread.
                    new Handler().postDelayed(new DelayedActionRunnable(activity2, 0), 1000L);
                }
                return;
            }
            default: {
                final Dialog dialog = (Dialog)this.target;
                dialog.dismiss();
            }
        }
    }
}
