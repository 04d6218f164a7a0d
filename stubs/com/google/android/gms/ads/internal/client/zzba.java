// Stand-in for the Google Mobile Ads SDK's internal accessor of its flag registry (zzba.zzc()).
// The ads SDK is not rebuilt here: the registry holds no flag values.
package com.google.android.gms.ads.internal.client;

public final class zzba {
    private static final zzba REGISTRY = new zzba();

    private zzba() {
    }

    public static zzba zzc() {
        return REGISTRY;
    }

    /** No flag has a value here. */
    public Object get(Object flag) {
        return null;
    }
}
