// Stand-in for Google Mobile Ads' LoadAdError: what a load that found no ad reports to its
// callback. Here every load ends so.
package com.google.android.gms.ads;

public final class LoadAdError {
}
