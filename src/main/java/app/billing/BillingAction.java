/*
 * A Runnable that holds a connector and a product and, when run, starts the purchase flow through
 * the connector's billing client.
 */
package app.billing;

import android.app.Activity;

import playbilling.ProductDetails;

/**
 * Launches the purchase flow for one product on the screen that owns the connector. kind 0 is the
 * only kind. The flow's result reaches the connector's listener through onPurchasesUpdated.
 */
public final class BillingAction implements Runnable {
    public final BillingConnector connector;
    public final ProductDetails productDetails;

    public BillingAction(BillingConnector connector, ProductDetails productDetails, int kind) {
        this.connector = connector;
        this.productDetails = productDetails;
    }

    @Override
    public void run() {
        // context is cast to Activity, so a connector built with a non-Activity context throws
        // ClassCastException here.
        connector.billingClient.launchBillingFlow((Activity) connector.context, productDetails);
    }
}
