/*
 * When the interstitial is dismissed, clears SplashscreenActivity.adShowing, opens MainActivity
 * through the activity, and removes any queued delayedNavigation task from its delayHandler.
 */
package com.prinetro.easyclickcounting.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdDismissCallback extends FullScreenContentCallback {
    public final SplashscreenActivity activity;

    public AdDismissCallback(SplashscreenActivity activity) {

        this.activity = activity;
    }


    @Override
    public final void onAdDismissedFullScreenContent() {
        SplashscreenActivity.adShowing = false;
        activity.startMainActivity();
        activity.delayHandler.removeCallbacks(activity.delayedNavigation);
    }
}
