// Stand-in for a class that the shrinker merged from several and placed in com.onesignal: the
// app's helper p, which lists the product ids of purchases, and Dagger's check f0 that a builder
// got a required module.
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

    public static void f0(Object module, Class<?> moduleClass) {
        if (module == null) {
            throw new IllegalStateException(moduleClass.getCanonicalName() + " must be set");
        }
    }
}
