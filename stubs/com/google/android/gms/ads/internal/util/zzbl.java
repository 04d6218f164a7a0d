// Stand-in for an interface of the Google Mobile Ads SDK's internal utilities: one value getter.
package com.google.android.gms.ads.internal.util;

public interface zzbl {
    Object zza();
}
