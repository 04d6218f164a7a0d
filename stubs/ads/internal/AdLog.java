// Stand-in for the Google Mobile Ads SDK's logger.
package ads.internal;

import android.util.Log;

public final class AdLog {
    public static void warn(String message, Exception exception) {
        Log.w("Ads", message, exception);
    }

    public static void info(String message) {
        Log.i("Ads", message);
    }
}
