/*
 * Saves the splash screen's purchase options from the purchases the billing connector reports,
 * then lets the splash flow continue. The ids taken from the purchase list split PRODUCT_IDS into
 * owned and not owned, and each is saved through saveOption. SplashRunnable is then posted to the
 * UI thread. An error code re-queries purchases once while adPending is set.
 */
package app.listeners;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.prinetro.easyclickcounting.Activity.SplashscreenActivity;

import app.billing.BillingConnector;
import app.constants.AppConstants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import playbilling.ProductDetails;

public final class SplashPurchaseListener implements BillingConnector.PurchaseListener {
    public final SplashscreenActivity activity;

    public SplashPurchaseListener(SplashscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {}

    @Override
    public void onPurchasesQueried(List<Purchase> purchases) {
        this.activity.purchases = purchases;
        // With a null list, only the field is stored; no options are saved and SplashRunnable is
        // not posted.
        if (purchases == null) {
            return;
        }
        List<String> storeSkus = new ArrayList<>(Arrays.asList(AppConstants.PRODUCT_IDS));
        List<String> remainingSkus = new ArrayList<>(storeSkus);

        List<String> purchasedSkus = com.onesignal.i0_2.p(this.activity.purchases);
        remainingSkus.retainAll(purchasedSkus);

        for (String purchasedSku : remainingSkus) {
            // Only the first four PRODUCT_IDS entries map to an option index; a match at index 2
            // saves option 2 as owned.
            for (int i = 0; i < 4; i++) {
                if (purchasedSku.equals(AppConstants.PRODUCT_IDS[i])) {
                    SplashscreenActivity.saveOption(this.activity, i, true);
                }
            }
        }

        storeSkus.removeAll(purchasedSkus);

        for (String missingSku : storeSkus) {
            for (int i = 0; i < 4; i++) {
                if (missingSku.equals(AppConstants.PRODUCT_IDS[i])) {
                    SplashscreenActivity.saveOption(this.activity, i, false);
                }
            }
        }

        SplashscreenActivity activity = this.activity.selfActivity;
        Objects.requireNonNull(activity);
        Log.e("TAG", "onAdLoaded: onProChecked....");
        activity.runOnUiThread(new SplashRunnable(activity));
    }

    @Override
    public void onProductDetails(List<ProductDetails> productDetailsList) {}

    @Override
    public void onErrorCode(int responseCode) {
        // Cleared after the re-query, so a repeated error does not query again.
        if (this.activity.adPending) {
            this.activity.billingManager.queryInAppPurchases();
            this.activity.adPending = false;
        }
    }
}
