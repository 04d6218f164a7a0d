// Stand-in for datatransport's Logging: d = debug line with a tag, e = error line, debugCct =
// debug line of the CCT transport backend.
package com.google.android.datatransport.runtime.logging;

import android.util.Log;

public final class Logging {
    public static void d(String tag, String format, Object arg) {
        // The tag is never cut to 23 characters here, whereas datatransport cuts it below API 26.
        if (Log.isLoggable("TRuntime." + tag, Log.DEBUG)) {
            Log.d("TRuntime." + tag, String.format(format, arg));
        }
    }

    public static void e(String tag, String message, Throwable error) {
        if (Log.isLoggable("TRuntime." + tag, Log.ERROR)) {
            Log.e("TRuntime." + tag, message, error);
        }
    }

    public static void debugCct(String format, Object arg) {
        d("CctTransportBackend", format, arg);
    }
}
