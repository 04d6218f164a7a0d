package com.prinetro.easyclickcounting.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Closes the splash once the interstitial ends. It clears adShowing, opens MainActivity and
 * cancels the pending delayed navigation.
 */
public final class AdDismissCallback extends FullScreenContentCallback {
    public final SplashscreenActivity app;

    public AdDismissCallback(SplashscreenActivity someActivity) {

        this.app = someActivity;
    }


    @Override
    public final void onAdDismissedFullScreenContent() {
        SplashscreenActivity.adShowing = false;
        app.startMainActivity();
        app.delayHandler.removeCallbacks(app.delayedNavigation);
    }
}
