// Stand-in for Play Billing's PurchasesUpdatedListener: told the result of a purchase flow.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onBillingResult(BillingResult billingResult, List<Purchase> purchases);
}
