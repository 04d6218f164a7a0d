// Stand-in for FirebaseApp, the default app and its component
// container, which here holds the Crashlytics component only. The real SDK starts the default app
// from a content provider before the Application; here FirebaseAnalytics.getInstance(context),
// the first Firebase call of CounterApp.onCreate, starts it.
package com.google.firebase;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.common.DataCollectionArbiter;

public final class FirebaseApp {
    private static FirebaseApp instance;

    public final Context applicationContext;
    private final FirebaseCrashlytics crashlytics;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
        // Crashlytics is built here together with the app, not through a component runtime.
        this.crashlytics = new FirebaseCrashlytics(new CrashlyticsCore(new DataCollectionArbiter(this)));
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp(context.getApplicationContext());
        }
        return instance;
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        }
        return instance;
    }

    /** The component of the given class, or null when this app has none. */
    public <T> T get(Class<T> componentClass) {
        return componentClass.isInstance(crashlytics) ? componentClass.cast(crashlytics) : null;
    }

    /** checkNotDeleted: the default app is never deleted here. */
    public void ensureValid() {
    }

    public String getPersistenceKey() {
        // A fixed key, where the real app encodes its name and application id into it.
        return "[DEFAULT]";
    }
}
