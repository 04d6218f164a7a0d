// Stand-in for the Play Core library's internal log: a = the prefix of its lines, b(..) writes
// an info line, c(..) formats one.
package s7;

import android.util.Log;

import java.util.Locale;

public final class g_2 {
    public final String a;

    public g_2(String tag) {
        this.a = "PlayCore" + tag + " : ";
    }

    public void b(String format, Object... args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", c(a, format, args));
        }
    }

    public static String c(String prefix, String format, Object[] args) {
        return prefix + String.format(Locale.US, format, args);
    }
}
