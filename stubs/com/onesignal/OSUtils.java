// Stand-in for OneSignal's OSUtils check isRunningOnMainThread: whether the caller runs on the main thread.
package com.onesignal;

import android.os.Looper;

public final class OSUtils {
    public static boolean isRunningOnMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
