// Stand-in for OneSignal's OSUtils check p: whether the caller runs on the main thread.
package com.onesignal;

import android.os.Looper;

public final class w2_2 {
    public static boolean p() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
