/*
 * Builds a product-details query of type "inapp" from a list of ids, checks it, and sends it
 * through the connector's BillingClient with a 30 second timeout. A single RegistrationTokenTask
 * receives the response on every path and forwards a successful list to the connector's
 * PurchaseListener. Bad input, such as a null id or an empty list, throws IllegalArgumentException
 * before the client is touched. If the client is not ready, does not support product details, or
 * cannot schedule the work, the listener is called right away with an empty list.
 */
package app.billing;

import android.util.Log;

import ads.internal.ColorTinter;

import com.android.billingclient.api.BillingResult;

import billingutil.Logger;
import billingutil.TaskUtils;

import java.util.List;

import playbilling.BillingClient;
import playbilling.ProductDetailsCallable;
import playbilling.ProductDetailsTimeout;
import playbilling.QueryProductDetailsParams;

public final class ProductDetailsQuery implements Runnable {
    /**
     * Each element is cast to String, so a non-String element throws ClassCastException and a null
     * element fails the check below.
     */
    public final List productIds;
    public final String productType;
    public final BillingConnector connector;


    public ProductDetailsQuery(BillingConnector billingConnector, List list) {
        this.connector = billingConnector;
        this.productIds = list;
        // Every product gets this type, so the first_party and null-type checks below do not throw
        // for queries built here.
        this.productType = "inapp";
    }


    @Override
    public final void run() {

        java.util.ArrayList products = new java.util.ArrayList();
        for (int i = 0; i < this.productIds.size(); i++) {
            QueryProductDetailsParams.Product.Builder builder = new QueryProductDetailsParams.Product.Builder();


                builder.productId =(String) this.productIds.get(i);

            builder.productType = this.productType;
            // The checks run in order: type first_party, then missing id, then missing type. The
            // first match throws and ends the whole query.
            if ("first_party".equals(builder.productType)) {
                throw new IllegalArgumentException("Serialized doc id must be provided for first party products.");
            } else if (builder.productId == null) {
                throw new IllegalArgumentException("Product id must be provided.");
            } else if (builder.productType == null) {
                throw new IllegalArgumentException("Product type must be provided.");
            } else {
                products.add(new QueryProductDetailsParams.Product(builder));
                // Each accepted id is logged.
                Log.e("TAG", "run: "+(String) this.productIds.get(i));
            }
        }
        QueryProductDetailsParams.Builder builder2 = new QueryProductDetailsParams.Builder();
        // An empty productIds list ends here, after the loop did nothing and before any client
        // call.
        if (products.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        // The same listener instance serves the success, timeout and immediate-failure paths.
        RegistrationTokenTask billingListener = new RegistrationTokenTask(this);
        java.util.HashSet hashSet = new java.util.HashSet();
        java.util.Iterator it = products.iterator();
        while (it.hasNext()) {
            QueryProductDetailsParams.Product product = (QueryProductDetailsParams.Product) it.next();
            // play_pass_subs is left out of the type check. Every other type counts, so mixing
            // "inapp" with "subs" would throw below.
            if (!"play_pass_subs".equals(product.productType)) {
                hashSet.add(product.productType);
            }
        }
        // Because the type is fixed, the set holds exactly one entry here.
        if (hashSet.size() > 1) {
            throw new IllegalArgumentException("All products should be of the same product type.");
        } else {
            builder2.productList = TaskUtils.toImmutableList(products);
            QueryProductDetailsParams queryProductDetailsParams = new QueryProductDetailsParams(builder2);
            BillingClient billingClient = connector.billingClient;
            BillingResult result;
            if (!billingClient.isReady()) {
                result = com.android.billingclient.api.b_2.j;
                billingClient.logger.logEvent(ColorTinter.createResultEvent(2, 7, result));
            } else if (!billingClient.productDetailsSupported) {
                Logger.error("BillingClient", "Querying product details is not supported.");
                result = com.android.billingclient.api.b_2.o;
                billingClient.logger.logEvent(ColorTinter.createResultEvent(20, 7, result));
            } else {
                // A null return means the work was not scheduled, so the unknown error is
                // delivered synchronously instead.
                if (billingClient.executeAsync(new ProductDetailsCallable(billingClient, queryProductDetailsParams, billingListener), 30000L, new ProductDetailsTimeout(billingClient, billingListener, 0), billingClient.getHandler()) == null) {
                    BillingResult unknownError = billingClient.getUnknownError();
                    billingClient.logger.logEvent(ColorTinter.createResultEvent(25, 7, unknownError));
                    billingListener.onProductDetailsResponse(unknownError, new java.util.ArrayList());
                }
                // Returning here keeps a scheduled query from also reaching the immediate
                // notification below.
                return;
            }
            // The not-ready and unsupported branches both end here, with an empty list.
            billingListener.onProductDetailsResponse(result, new java.util.ArrayList());
        }
    }


}
