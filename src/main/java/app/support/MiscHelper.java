package app.support;

import android.os.Bundle;
import android.util.Log;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.google.android.gms.ads.internal.util.zzbl;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.onesignal.OSUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import ads.AdComponent;
import ads.AdOption;
import network.HttpConnectionHolder;

/**
 * kind is fixed at construction; the no-argument constructor sets it to -1.
 */
public class MiscHelper implements Lifecycle, zzbl, AnalyticsEventLogger, AdComponent {

    public MiscHelper(AdOption opt) {
        this.kind = opt.value;
    }

    public MiscHelper() {
        this.kind = -1;
    }
    public MiscHelper(int kind) {
        this.kind = kind;
    }

    /** Opens a connected GET connection to {@code url}. */
    public HttpConnectionHolder fetchUrl(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setRequestMethod("GET");
        // connect() runs before returning, so connection failures surface from this method as
        // IOException.
        conn.connect();
        return new HttpConnectionHolder(conn);
    }

    @Override
    public void addListener(LifecycleListener listener) {
        // Calls the listener back at once on the calling thread; removeListener below does nothing
        // with its listener.
        listener.onStart();
    }

    @Override
    public void removeListener(LifecycleListener listener) {
    }

    @Override
    public void logEvent(Bundle bundle) {
        // The bundle is never forwarded; at most this debug line is written.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            android.util.Log.d("FirebaseCrashlytics",
                               "Skipping logging Crashlytics event to Firebase, no Firebase Analytics",
                    null);
        }
    }

    public long now() {
        // Every kind, 7 included, returns wall-clock milliseconds.
        switch (kind) {
            case 7:
            default:
                return System.currentTimeMillis();
        }
    }

    /** Runs on a new thread if {@code OSUtils.isRunningOnMainThread()} is true, otherwise on the calling thread. */
    public void runOnBackground(Runnable runnable, String threadName) {
        if (OSUtils.isRunningOnMainThread()) {
            new Thread(runnable, threadName).start();
        } else {
            runnable.run();
        }
    }

    @Override
    public Object zza() {
        // Returns kind boxed as an Integer.
        return kind;
    }

    public final int kind;
}
