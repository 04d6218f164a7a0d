// Stand-in for Google Mobile Ads' MobileAds. The ads SDK is not rebuilt here: initialising it
// does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    public static void initialize(Context context) {
    }
}
