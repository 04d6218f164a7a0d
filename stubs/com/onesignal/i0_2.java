// Stand-in for a class that the shrinker merged from several and placed in com.onesignal: the
// app's helper p, which lists the product ids of purchases.
package com.onesignal;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

public final class i0_2 {
    /** Every product id of every purchase, in order. */
    public static List<String> p(List<Purchase> purchases) {
        ArrayList<String> productIds = new ArrayList<>();
        for (Purchase purchase : purchases) {
            productIds.addAll(purchase.a());
        }
        return productIds;
    }
}
