/*
 * Handles the result of loading an interstitial ad for CounterActivity, closing the loading dialog
 * in both cases. On failure it clears the stored ad and the count, and if a back-triggered ad was
 * waiting it leaves the screen. On success it stores the ad, attaches AdDismissCallback and may
 * show the ad at once.
 */
package app.listeners;

import app.helpers.DialogHelper;

import com.prinetro.easyclickcounting.Activity.CounterActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final CounterActivity activity;

    public InterstitialLoadCallback(CounterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        activity.interstitialAd = null;
        activity.pendingCount = 0;
        DialogHelper.dismissDialog();
        // The user already pressed back, so with no ad to show the screen closes now instead of
        // waiting.
        if (activity.isBackAdPending) {
            CounterActivity.dismissAndFinish(activity);
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        DialogHelper.dismissDialog();
        this.activity.interstitialAd = interstitialAd;
        activity.pendingCount++;
        interstitialAd.setFullScreenContentCallback(new AdDismissCallback(this));
        // pendingCount counts loads since the last failure, and the ad shows only on the first
        // one: 0 becomes 1 and the ad shows, but a second load makes 2 and nothing shows.
        if (activity.isBackAdPending && activity.pendingCount == 1) {
            activity.interstitialAd.show(activity);
        }
    }
}
