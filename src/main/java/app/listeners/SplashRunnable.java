package app.listeners;

import android.view.View;

import app.config.AdConfig;
import app.helpers.CounterHelper;

import com.prinetro.easyclickcounting.Activity.SplashscreenActivity;
import com.onesignal.OneSignal;

public final class SplashRunnable implements Runnable {

    public final SplashscreenActivity activity;

    public SplashRunnable(SplashscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Tags the user type first. Paid users see no ads: the note view is hidden and timeoutTask
        // runs after 3000 ms.
        boolean isPaid = CounterHelper.isAdRemoved;
        if (!isPaid) {
            OneSignal.sendTag("user_type", "Free");
        } else {
            OneSignal.sendTag("user_type", "Paid");
            activity.timeoutHandler.postDelayed(activity.timeoutTask, 3000L);
            activity.addNoteView.setVisibility(View.GONE);
            return;
        }
        // Free users go straight to the main screen unless isNetworkAvailable() holds, networkStatus is nonzero,
        // and splashFsStatus is 1.
        isPaid = !CounterHelper.isAdRemoved && CounterHelper.isNetworkAvailable();
        boolean adsEnabled = AdConfig.networkStatus != 0 && AdConfig.splashFsStatus == 1;
        if (!isPaid || !adsEnabled) {
            activity.startMainActivity();
            return;
        }
        // Determine the ad initialization flag based on type
        boolean shouldInit;
        // networkStatus 9 follows individualSplashFsStatus and 1 always loads. Any other type
        // goes straight to the main screen.
        if (AdConfig.networkStatus == 9) {
            shouldInit = AdConfig.individualSplashFsStatus == 1;
        } else {
            shouldInit = AdConfig.networkStatus == 1;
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
        } else {
            activity.startMainActivity();
        }
    }
}
