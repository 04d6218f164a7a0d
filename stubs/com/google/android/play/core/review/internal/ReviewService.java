// Stand-in for Play In-App Review's internal review service: a = the connection to the Play
// Store's review service (null would mean no Play Store; here it is always there), b = the app's
// package name, LOG = the log of the review library.
package com.google.android.play.core.review.internal;

import android.content.Context;

import com.google.android.play.core.internal.PlayCoreLogger;
import com.google.android.play.core.internal.ServiceConnectionManager;

public final class ReviewService {
    public static final PlayCoreLogger LOG = new PlayCoreLogger("ReviewService");
    public final ServiceConnectionManager a;
    public final String b;

    public ReviewService(Context context) {
        this.b = context.getPackageName();
        this.a = new ServiceConnectionManager(LOG);
    }
}
