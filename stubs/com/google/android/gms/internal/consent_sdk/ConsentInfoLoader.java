// Stand-in for Google UMP's consent-info loader: executor = the executor an update runs on. Here
// it runs the update at once on the calling thread.
package com.google.android.gms.internal.consent_sdk;

import java.util.concurrent.Executor;

public final class ConsentInfoLoader {
    public final Executor executor = Runnable::run;
}
