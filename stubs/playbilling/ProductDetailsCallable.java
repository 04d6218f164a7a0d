// Stand-in for Play Billing's product-details query call: answers OK with details for every id
// asked.
package playbilling;

import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ProductDetailsCallable implements Callable<Void> {
    public final QueryProductDetailsParams params;
    public final ProductDetailsResponseListener listener;

    public ProductDetailsCallable(BillingClient client, QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Void call() {
        ArrayList<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            // Every id gets details, whatever its productType; Play Billing returns only products
            // the store has.
            details.add(new ProductDetails(product.productId));
        }
        listener.onProductDetailsResponse(com.android.billingclient.api.b_2.i, details);
        return null;
    }
}
