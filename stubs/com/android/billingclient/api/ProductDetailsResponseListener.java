// Stand-in for Play Billing's ProductDetailsResponseListener: given the details a product query
// found.
package com.android.billingclient.api;

import java.util.List;

import playbilling.ProductDetails;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetails);
}
