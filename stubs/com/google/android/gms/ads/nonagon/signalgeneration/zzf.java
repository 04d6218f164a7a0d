// Stand-in for a Google Mobile Ads SDK internal helper of signal generation: the ad format of a
// request (zzb) and that format's name (zza). The ads SDK is not rebuilt here: no request has a
// known format.
package com.google.android.gms.ads.nonagon.signalgeneration;

public final class zzf {
    public static Object zzb(Object adRequest) {
        return null;
    }

    public static String zza(Object format) {
        return String.valueOf(format);
    }
}
