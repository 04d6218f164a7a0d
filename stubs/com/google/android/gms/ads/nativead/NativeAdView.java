// Stand-in for Google Mobile Ads' NativeAdView: the view that lays out a native ad's parts. No
// native ad ever loads here.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    public NativeAdView(Context context) {
        super(context);
    }

    /** No native ad loads, so there is nothing to lay out. */
    public void setHeadlineView(View headlineView) {
    }

    /**
     * Ignored, where the real view binds the ad.
     */
    public void setNativeAd(NativeAd nativeAd) {
    }
}
