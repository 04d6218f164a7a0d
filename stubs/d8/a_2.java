// Stand-in for Crashlytics' AnalyticsDeferredProxy: a = the analytics event logger, b = the
// breadcrumb source, c = the breadcrumb handlers waiting for analytics.
package d8;

import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;

import java.util.ArrayList;
import java.util.List;

public final class a_2 {
    public AnalyticsEventLogger a;
    public g8.b_2 b;
    public final List<g8.a_2> c = new ArrayList<>();
}
