// Stand-in for Play Billing's acknowledge timeout: answers a timed-out acknowledge with an error.
package z2;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

public final class x_2 implements Runnable {
    public final AcknowledgePurchaseResponseListener listener;

    public x_2(playbilling.BillingClient client, AcknowledgePurchaseResponseListener listener, int kind) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onAcknowledgePurchaseResponse(new BillingResult(-3));
    }
}
