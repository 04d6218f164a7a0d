// Stand-in for Google Mobile Ads' AdSize: the banner size a view asks for.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    /** No ad fills, so the size carries nothing. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize();
    }
}
