// Stand-in for datatransport's Logging: a = debug line with a tag, c = error line, e = debug line
// of the transport runtime.
package r4;

import android.util.Log;

public final class a_2 {
    public static void a(String tag, String format, Object arg) {
        if (Log.isLoggable("TRuntime." + tag, Log.DEBUG)) {
            Log.d("TRuntime." + tag, String.format(format, arg));
        }
    }

    public static void c(String tag, String message, Throwable error) {
        if (Log.isLoggable("TRuntime." + tag, Log.ERROR)) {
            Log.e("TRuntime." + tag, message, error);
        }
    }

    public static void e(String format, Object arg) {
        a("CctTransportBackend", format, arg);
    }
}
