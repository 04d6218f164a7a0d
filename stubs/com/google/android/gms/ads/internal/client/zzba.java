// Stand-in for the Google Mobile Ads SDK's internal accessor of its flag registry (zzba.zzc()).
// The ads SDK is not rebuilt here: no flag is set remotely, so each flag has its default value.
package com.google.android.gms.ads.internal.client;

import ads.internal.Flag;

public final class zzba {
    private static final zzba REGISTRY = new zzba();

    private zzba() {
    }

    public static zzba zzc() {
        return REGISTRY;
    }

    /** The value of flag, which here is always its default. */
    public Object get(Flag flag) {
        return flag.defaultValue;
    }
}
