/*
 * Turns billing callbacks into state on the purchase screen. Product details become PurchaseModel
 * entries in activity.packages, and ActionRunnable is posted to the UI thread once every entry is
 * seen; queried purchases switch each feature slot on or off and start a details query for the
 * slots not owned; a successful update acknowledges new purchases and unlocks their slot; and a
 * code 0 error while billingReady is set starts one purchase query.
 */
package app.listeners;

import android.app.Activity;
import android.text.TextUtils;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.prinetro.easyclickcounting.Activity.PurchaseActivity;
import com.prinetro.easyclickcounting.Pojo.PurchaseModel;

import app.billing.AcknowledgeCallback;
import app.billing.BillingConnector;
import app.billing.ProductDetailsQuery;
import app.helpers.CounterHelper;

import billingutil.Logger;

import e6.j3_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

import playbilling.BillingClient;
import playbilling.ProductDetails;

import ads.internal.ColorTinter;

import app.constants.AppConstants;

/**
 * Billing callbacks for the purchase screen. Index i of AppConstants.PRODUCT_IDS maps to feature
 * slot i, for i from 0 to 3.
 */
public final class PurchaseListener implements BillingConnector.PurchaseListener {
    public final PurchaseActivity activity;

    public PurchaseListener(PurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProductDetails(List<ProductDetails> skuDetailsList) {
        // Each call starts a fresh list and counter, so entries from an earlier call do not stay
        // in packages.
        activity.packages = new ArrayList<>();
        activity.featureIndex = 0;
        if (!skuDetailsList.isEmpty()) {
            for (ProductDetails productDetails : skuDetailsList) {
                if (productDetails.c.equals(AppConstants.PRODUCT_IDS[0])) {
                    // The first PurchaseModel argument is the slot plus one, and the last is 1
                    // only for slot 0; descriptions, titles and accent colours are read at the
                    // same slot index.
                    PurchaseModel p1 = new PurchaseModel(1, activity.featureDescriptions.get(0), CounterHelper.accentColors[0], activity.featureTitles.get(0), 1);
                    String price = productDetails.a().a;
                    p1.setPrice(price);
                    p1.setSkuDetails(productDetails);
                    activity.packages.add(p1);
                }
                if (productDetails.c.equals(AppConstants.PRODUCT_IDS[1])) {
                    PurchaseModel p1 = new PurchaseModel(2, activity.featureDescriptions.get(1), CounterHelper.accentColors[1], activity.featureTitles.get(1), 0);
                    String price = productDetails.a().a;
                    p1.setPrice(price);
                    p1.setSkuDetails(productDetails);
                    activity.packages.add(p1);
                }
                if (productDetails.c.equals(AppConstants.PRODUCT_IDS[2])) {
                    PurchaseModel p1 = new PurchaseModel(3, activity.featureDescriptions.get(2), CounterHelper.accentColors[2], activity.featureTitles.get(2), 0);
                    String price = productDetails.a().a;
                    p1.setPrice(price);
                    p1.setSkuDetails(productDetails);
                    activity.packages.add(p1);
                }
                if (productDetails.c.equals(AppConstants.PRODUCT_IDS[3])) {
                    PurchaseModel p1 = new PurchaseModel(4, activity.featureDescriptions.get(3), CounterHelper.accentColors[3], activity.featureTitles.get(3), 0);
                    String price = productDetails.a().a;
                    p1.setPrice(price);
                    p1.setSkuDetails(productDetails);
                    activity.packages.add(p1);
                }
                // featureIndex counts every entry, matched or not, so with three details the
                // runnable is posted once, right after the third; an empty list posts nothing and
                // leaves packages empty.
                activity.featureIndex++;
                if (activity.featureIndex == skuDetailsList.size()) {
                    activity.runOnUiThread(new ActionRunnable(this, 1));
                }
            }
        }
    }

    @Override
    public final void onPurchasesQueried(List<Purchase> purchases) {
        // The list is stored even when null; a null list changes no feature slot and starts no
        // query.
        activity.purchases = purchases;
        if (purchases != null) {
            ArrayList<String> sInappSku = new ArrayList<>(Arrays.asList(AppConstants.PRODUCT_IDS));
            ArrayList<String> sDiscontinueProducts = new ArrayList<>(sInappSku);
            // data is the list returned by i0_2.p for the stored purchases; both ID lists below
            // are filtered against it.
            List<String> data = com.onesignal.i0_2.p(activity.purchases);

            // After this the copy keeps only the product IDs present in data, for example [B] when
            // the IDs are [A, B, C, D] and data holds B, and those slots are switched on.
            sDiscontinueProducts.retainAll(data);

            for (String purchase : sDiscontinueProducts) {
                for (int i = 0; i < 4; i++) {
                    if (purchase.equals(AppConstants.PRODUCT_IDS[i])) {
                        PurchaseActivity.setProFeature(activity, i, true);
                    }
                }
            }

            // The rest, [A, C, D] in that example, are switched off, and their product details are
            // then queried.
            sInappSku.removeAll(data);
            for (String purchase : sInappSku) {
                for (int i = 0; i < 4; i++) {
                    if (purchase.equals(AppConstants.PRODUCT_IDS[i])) {
                        PurchaseActivity.setProFeature(activity, i, false);
                    }
                }
            }

            // When every ID is owned the list is empty and no query is made.
            if (sInappSku.size() > 0) {
                BillingConnector connector = activity.billingManager;
                Objects.requireNonNull(connector);
                connector.executeWhenReady(new ProductDetailsQuery(connector, sInappSku));
            }
        }
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Purchases are handled only when billingResult.a is 0 and the list is not null; otherwise
        // the update is ignored.
        if (billingResult.a == 0 && purchases != null) {
            for (Purchase purchase : purchases) {
                BillingConnector connector = activity.billingManager;
                Objects.requireNonNull(connector);
                // Missing fields fall back to purchaseState 1 and acknowledged true, so a purchase
                // without an acknowledged flag is never acknowledged here.
                int purchaseState = purchase.c.optInt("purchaseState", 1);
                int reason = 2;
                // Acknowledge a purchase that is not yet acknowledged
                if ((purchaseState != 4 ? 1 : 2) == 1 && !purchase.c.optBoolean("acknowledged", true)) {
                    JSONObject json = purchase.c;
                    // The token is read from token, falling back to purchaseToken when token is
                    // absent.
                    String token = json.optString("token", json.optString("purchaseToken"));
                    if (token == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    z2.a_2 params = new z2.a_2();
                    params.a = token;
                    BillingClient client = connector.billingClient;
                    AcknowledgeCallback callback = AcknowledgeCallback.INSTANCE;
                    z2.t_2 logger;
                    BillingResult result;
                    j3_2 event;
                    // Each branch that cannot go on logs exactly one event with its own code: 2
                    // when client.isReady() is false, 26 for an empty token, 27 when
                    // client.acknowledgeSupported is false, and 25 when executeAsync returns null.
                    if (!client.isReady()) {
                        logger = client.logger;
                        result = com.android.billingclient.api.b_2.j;
                        event = ColorTinter.createResultEvent(reason, 3, result);
                        logger.logEvent(event);
                    } else if (TextUtils.isEmpty(params.a)) {
                        Logger.error("BillingClient", "Please provide a valid purchase token.");
                        logger = client.logger;
                        reason = 26;
                        result = com.android.billingclient.api.b_2.g;
                        event = ColorTinter.createResultEvent(reason, 3, result);
                        logger.logEvent(event);
                    } else if (client.acknowledgeSupported) {
                        if (client.executeAsync(new z2.n_2(client, params), 30000L, new z2.x_2(client, callback, 0), client.getHandler()) == null) {
                            BillingResult failure = client.getUnknownError();
                            logger = client.logger;
                            event = ColorTinter.createResultEvent(25, 3, failure);
                            logger.logEvent(event);
                        }
                    } else {
                        logger = client.logger;
                        reason = 27;
                        result = com.android.billingclient.api.b_2.b;
                        event = ColorTinter.createResultEvent(reason, 3, result);
                        logger.logEvent(event);
                    }
                }

                // This unlock runs for every purchase in the list after the acknowledge step,
                // whatever that step did, and compares only the first element of purchase.a() with
                // each slot's product ID.
                for (int i = 0; i < 4; i++) {
                    if (((ArrayList<String>) purchase.a()).get(0).equals(AppConstants.PRODUCT_IDS[i])) {
                        PurchaseActivity.setProFeature(activity, i, true);
                        Activity purchaseActivity = activity;
                        Objects.requireNonNull(purchaseActivity);
                        // A matching slot is switched on and a PurchaseRestartRunnable is posted
                        // to the UI thread for it.
                        purchaseActivity.runOnUiThread(new PurchaseRestartRunnable(activity));
                    }
                }
            }
        }
    }

    @Override
    public final void onErrorCode(int code) {
        // billingReady works as a one-shot gate: the first code 0 while it is set queries in-app
        // purchases and clears it, so further code 0 reports query nothing until it is set again.
        if (code == 0 && activity.billingReady) {
            activity.billingManager.queryInAppPurchases();
            activity.billingReady = false;
        }

    }
}
