// Stand-in for Play Billing's purchases query call: answers with the purchases the store holds
// (none, unless a test added one).
package playbilling;

import com.android.billingclient.api.PurchasesResponseListener;

import java.util.concurrent.Callable;

public final class QueryProductsCallable implements Callable<Void> {
    public final PurchasesResponseListener listener;

    public QueryProductsCallable(BillingClient client, String productType, PurchasesResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public Void call() {
        // Ignores productType; Play Billing returns only purchases of the asked type.
        listener.notifyListeners(BillingClient.ownedPurchases());
        return null;
    }
}
