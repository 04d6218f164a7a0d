// Stand-in for Google Mobile Ads' banner AdView. No ad ever fills: the view stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    /** No ad fills, so the unit id and size are not needed. */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    /** No ad fills, and no listener is set on a banner here, so nothing follows. */
    public void loadAd(AdRequest request) {
    }

    /**
     * Does nothing, where the real view releases its ad here.
     */
    public void destroy() {
    }
}
