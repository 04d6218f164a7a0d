// Stand-in for Google UMP's ConsentInformation (its implementation class): consent is settled,
// so ads may be requested. b = the loader that runs an update, c = lock for d, d = an update was
// requested.
package com.google.android.gms.internal.consent_sdk;

public final class ConsentInformationImpl {
    public final ConsentInfoLoader b = new ConsentInfoLoader();
    public final Object c = new Object();
    public boolean d;

    /** canRequestAds() */
    public boolean a() {
        return true;
    }
}
