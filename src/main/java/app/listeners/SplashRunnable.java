package app.listeners;

import android.view.View;

import app.config.AdConfig;
import app.helpers.CounterHelper;

import com.prinetro.easyclickcounting.Activity.SplashscreenActivity;
import com.onesignal.z2_2;

public final class SplashRunnable implements Runnable {

    public final SplashscreenActivity activity;

    public SplashRunnable(SplashscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Tags the user type first. Paid users see no ads: the note view is hidden and timeoutTask
        // runs after 3000 ms.
        boolean isPaid = CounterHelper.isPaidUser;
        if (!isPaid) {
            z2_2.O("user_type", "Free");
        } else {
            z2_2.O("user_type", "Paid");
            activity.timeoutHandler.postDelayed(activity.timeoutTask, 3000L);
            activity.addNoteView.setVisibility(View.GONE);
            return;
        }
        // Free users go straight to the main screen unless canShowAds() holds, adType is nonzero,
        // and adsEnabled is 1.
        isPaid = !CounterHelper.isPaidUser && CounterHelper.canShowAds();
        boolean adsEnabled = AdConfig.adType != 0 && AdConfig.adsEnabled == 1;
        if (!isPaid || !adsEnabled) {
            activity.startMainActivity();
            return;
        }
        // Determine the ad initialization flag based on type
        boolean shouldInit;
        // adType 9 follows splashAdEnabled and 1 always loads. Any other type returns without
        // navigating.
        if (AdConfig.adType == 9) {
            shouldInit = AdConfig.splashAdEnabled == 1;
        } else if (AdConfig.adType == 1) {
            shouldInit = true;
        } else {
            return;
        }

        if (shouldInit) {
            // When consentInfo.a() is true, loads the ad now and schedules delayedNavigation after
            // 7000 ms. Otherwise it requests a consent update first.
            if (activity.consentInfo.a()) {
                activity.loadInterstitial();
                activity.addNoteView.setVisibility(View.VISIBLE);
                activity.delayHandler.postDelayed(activity.delayedNavigation, 7000L);
            } else {
                activity.requestConsentUpdate();
            }
        }
    }
}
