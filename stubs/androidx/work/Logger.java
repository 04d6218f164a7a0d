// Stand-in for WorkManager's Logger: tags and debug lines go to the Android log.
package androidx.work;

import android.util.Log;

public class Logger {
    private static final Logger INSTANCE = new Logger();

    /**
     * WorkManager cuts the prefixed tag to 23 characters, but here a long name is kept whole.
     */
    public static String createTag(String name) {
        return "WM-" + name;
    }

    public static Logger get() {
        return INSTANCE;
    }

    public void log(String tag, String message) {
        Log.d(tag, message);
    }
}
