package app.listeners;

import com.prinetro.easyclickcounting.Activity.CounterActivity;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdDismissCallback extends FullScreenContentCallback {
    public final InterstitialLoadCallback host;

    public AdDismissCallback(InterstitialLoadCallback host) {
        this.host = host;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Does nothing if the activity was destroyed while the ad was on screen. sourceType 1 just
        // finishes; other values go through dismissAndFinish.
        if (!host.activity.isDestroyed()) {
            if (host.activity.sourceType == 1) {
                host.activity.finish();
            } else {
                CounterActivity.dismissAndFinish(host.activity);
            }
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
    }
}
