// Stand-in for Play Billing's Purchase: its JSON in field c (purchaseState, acknowledged,
// purchaseToken, productIds) and its product ids through a().
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Purchase {
    public final JSONObject c;

    public Purchase(String json) throws JSONException {
        this.c = new JSONObject(json);
    }

    /** The ids in the JSON's "productIds" array, in order. */
    public List<String> a() {
        ArrayList<String> productIds = new ArrayList<>();
        // A purchase with only a single "productId" key gives an empty list here, whereas Play
        // Billing falls back to that key.
        JSONArray ids = c.optJSONArray("productIds");
        for (int i = 0; ids != null && i < ids.length(); i++) {
            productIds.add(ids.optString(i));
        }
        return productIds;
    }
}
