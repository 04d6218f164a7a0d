// Stand-in for Play Billing's PurchasesResponseListener: given the purchases a query found.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void notifyListeners(List<Purchase> purchases);
}
