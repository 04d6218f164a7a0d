// Stand-in for FirebaseApp (com.google.firebase.FirebaseApp), the default app and its component
// container, which here holds the Crashlytics component only. The real SDK starts the default app
// from a content provider before the Application; here FirebaseAnalytics.getInstance(context),
// the first Firebase call of CounterApp.onCreate, starts it.
package w7;

import android.content.Context;

import d8.CrashlyticsComponent;
import h8.CrashlyticsCore;
import h8.CrashlyticsDataCollection;

public final class ServiceKeyProvider {
    private static ServiceKeyProvider instance;

    public final Context applicationContext;
    private final CrashlyticsComponent crashlytics;

    private ServiceKeyProvider(Context applicationContext) {
        this.applicationContext = applicationContext;
        this.crashlytics = new CrashlyticsComponent(new CrashlyticsCore(new CrashlyticsDataCollection(this)));
    }

    public static synchronized ServiceKeyProvider initializeApp(Context context) {
        if (instance == null) {
            instance = new ServiceKeyProvider(context.getApplicationContext());
        }
        return instance;
    }

    public static synchronized ServiceKeyProvider getInstance() {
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

    /** getPersistenceKey */
    public String d() {
        return "[DEFAULT]";
    }
}
