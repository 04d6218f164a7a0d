/*
 * Called when the native ad loads. It builds a NativeAdView holding one TextView with the ad's
 * headline, binds the ad to it, and puts it alone in the container, which is made visible.
 */
package app.helpers;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.prinetro.easyclickcounting.Activity.MainActivity;

/**
 * Shows the exit dialog's native ad, by its headline, in the dialog's ad frame.
 */
public final class NativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final MainActivity activity;
    public final FrameLayout container;

    public NativeAdListener(MainActivity activity, FrameLayout container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdView adView = new NativeAdView(activity);
        TextView headline = new TextView(activity);
        headline.setText(nativeAd.getHeadline());
        adView.addView(headline);
        // Registering the TextView as the headline asset lets the ad view treat it as part of the
        // ad.
        adView.setHeadlineView(headline);
        // setNativeAd comes after the headline view is registered, so the ad is bound to a view
        // that already has its asset.
        adView.setNativeAd(nativeAd);
        // Clearing first means a later load replaces the old ad view instead of stacking a second
        // one in the frame.
        container.removeAllViews();
        container.addView(adView);
        container.setVisibility(View.VISIBLE);
    }
}
