// Stand-in for Play Billing's internal log helper (also named logging.BillingLog and e6.q
// in the first commit): writes to the Android log.
package billingutil;

import android.util.Log;

public final class Logger {
    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void warn(String tag, String message, Throwable thrown) {
        Log.w(tag, message, thrown);
    }
}
