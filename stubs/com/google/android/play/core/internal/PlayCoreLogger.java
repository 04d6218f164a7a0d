// Stand-in for the Play Core library's internal log: prefix = the prefix of its lines, b(..)
// writes an info line, format(..) formats one.
package com.google.android.play.core.internal;

import android.util.Log;

import java.util.Locale;

public final class PlayCoreLogger {
    public final String prefix;

    public PlayCoreLogger(String tag) {
        this.prefix = "PlayCore" + tag + " : ";
    }

    public void b(String format, Object... args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", format(prefix, format, args));
        }
    }

    public static String format(String prefix, String format, Object[] args) {
        return prefix + String.format(Locale.US, format, args);
    }
}
