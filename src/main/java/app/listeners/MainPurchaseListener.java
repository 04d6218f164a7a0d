/*
 * Brings MainActivity's purchase flags in line with the purchases the billing connector reports.
 * The ids taken from the purchase list split PRODUCT_IDS into owned and not owned, and each is
 * applied through applyPurchaseState. Product details are then requested for the ids not owned. An
 * error code triggers a single purchase re-query while pendingBilling is set.
 */
package app.listeners;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.prinetro.easyclickcounting.Activity.MainActivity;

import app.billing.BillingConnector;
import app.billing.ProductDetailsQuery;
import app.constants.AppConstants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import playbilling.ProductDetails;

public final class MainPurchaseListener implements BillingConnector.PurchaseListener {
    public final MainActivity activity;

    public MainPurchaseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {}

    @Override
    public void onPurchasesQueried(List<Purchase> purchases) {
        this.activity.purchases = purchases;
        if (purchases == null) {
            return;
        }
        // Two copies of the product ids: one is narrowed to the purchased ids, the other to the
        // ids not purchased.
        ArrayList<String> storeSkus = new ArrayList<>(Arrays.asList(AppConstants.PRODUCT_IDS));
        List<String> remainingSkus = new ArrayList<>(storeSkus);

        List<String> purchasedSkus = com.onesignal.i0_2.p(this.activity.purchases);
        remainingSkus.retainAll(purchasedSkus);

        for (String purchasedSku : remainingSkus) {
            // Only the first four PRODUCT_IDS entries map to a state index. For example, a
            // purchase matching PRODUCT_IDS[1] calls applyPurchaseState with 1 and true.
            for (int i = 0; i < 4; i++) {
                if (purchasedSku.equals(AppConstants.PRODUCT_IDS[i])) {
                    MainActivity.applyPurchaseState(this.activity, i, true);
                }
            }
        }

        storeSkus.removeAll(purchasedSkus);

        for (String missingSku : storeSkus) {
            for (int i = 0; i < 4; i++) {
                if (missingSku.equals(AppConstants.PRODUCT_IDS[i])) {
                    MainActivity.applyPurchaseState(this.activity, i, false);
                }
            }
        }

        // Details are requested only when at least one product is unowned, and only for those ids.
        if (storeSkus.size() > 0) {
            BillingConnector connector = this.activity.billingClient;
            Objects.requireNonNull(connector);
            connector.executeWhenReady(new ProductDetailsQuery(connector, storeSkus));
        }
    }

    @Override
    public void onProductDetails(List<ProductDetails> productDetailsList) {}

    @Override
    public void onErrorCode(int responseCode) {
        // The flag is cleared after the re-query, so a later error does not query again until the
        // flag is set once more.
        if (this.activity.pendingBilling) {
            this.activity.billingClient.queryInAppPurchases();
            this.activity.pendingBilling = false;
        }
    }
}
