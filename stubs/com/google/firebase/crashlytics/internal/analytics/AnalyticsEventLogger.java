// Stand-in for Crashlytics' analytics event logger (AnalyticsEventLogger): where Crashlytics
// hands its events for Firebase Analytics.
package com.google.firebase.crashlytics.internal.analytics;

import android.os.Bundle;

public interface AnalyticsEventLogger {
    void logEvent(Bundle bundle);
}
