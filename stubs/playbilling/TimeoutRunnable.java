// Stand-in for Play Billing's purchases query timeout: answers a timed-out query with no
// purchases.
package playbilling;

import com.android.billingclient.api.PurchasesResponseListener;

public final class TimeoutRunnable implements Runnable {
    public final PurchasesResponseListener listener;

    public TimeoutRunnable(BillingClient client, PurchasesResponseListener listener, int kind) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.notifyListeners(billingutil.ListenerResults.EMPTY);
    }
}
