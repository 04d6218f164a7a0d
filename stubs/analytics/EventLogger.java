// Stand-in for Crashlytics' analytics event logger (AnalyticsEventLogger): where Crashlytics
// hands its events for Firebase Analytics.
package analytics;

import android.os.Bundle;

public interface EventLogger {
    void logEvent(Bundle bundle);
}
