// Stand-in for Play Billing's product-details query timeout: answers a timed-out query with an
// error and no details.
package playbilling;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.ArrayList;

public final class ProductDetailsTimeout implements Runnable {
    public final ProductDetailsResponseListener listener;

    public ProductDetailsTimeout(BillingClient client, ProductDetailsResponseListener listener, int kind) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onProductDetailsResponse(new BillingResult(-3), new ArrayList<>());
    }
}
