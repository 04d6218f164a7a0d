// Stand-in for Google Mobile Ads' FullScreenContentCallback: the show events of a full-screen ad.
// No ad loads here, so none of them is ever called.
package com.google.android.gms.ads;

public class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
