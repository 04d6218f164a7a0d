/*
 * Sets up process-wide services once, when the application starts. It keeps a static reference to
 * itself and starts Firebase Analytics. It then turns Crashlytics collection on by writing the
 * setting straight into the arbiter that holds it. Finally it initializes Mobile Ads, creates the
 * app-open ad manager and configures OneSignal with its notification-open handler.
 */
package com.prinetro.easyclickcounting;

import android.content.SharedPreferences;

import com.prinetro.easyclickcounting.utils.AppOpenManager;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.onesignal.OneSignal;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import android.app.Application;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.common.DataCollectionArbiter;

import java.util.Objects;

import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.firebase.FirebaseApp;

import com.prinetro.easyclickcounting.onesignal_notification.NotificationOpenHandler;

public class CounterApp extends Application {


    /**
     * Assigned in onCreate, so it is null until the application object has been created.
     */
    public static CounterApp instance;

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
        FirebaseAnalytics.getInstance(this);

        // Turn Crashlytics data collection on and store the override in the preferences.
        FirebaseCrashlytics component = FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
        // Stops startup with a NullPointerException carrying this message when the Crashlytics
        // component is absent.
        Objects.requireNonNull(component, "FirebaseCrashlytics component is not present.");
        CrashlyticsCore core = component.core;
        Boolean enabled = Boolean.TRUE;
        DataCollectionArbiter dataCollection = core.dataCollectionArbiter;
        // Holding the arbiter's monitor keeps other threads from reading its flag and preferences
        // half-updated.
        synchronized (dataCollection) {
            if (enabled != null) {
                // With an explicit value, the manifest setting is no longer consulted.
                dataCollection.readFromManifest = false;
            }
            Boolean resolved;
            if (enabled != null) {
                resolved = enabled;
            } else {
                FirebaseApp app = dataCollection.app;
                app.ensureValid();
                // With no explicit value, the default is read from the application context.
                resolved = dataCollection.readDefaultEnabled(app.applicationContext);
            }
            dataCollection.collectionEnabled = resolved;
            SharedPreferences.Editor editor = dataCollection.preferences.edit();
            if (enabled != null) {
                // Stores the value so the override still holds after a restart; without a value,
                // the key is removed so the default applies again.
                editor.putBoolean("firebase_crashlytics_collection_enabled", true);
            } else {
                editor.remove("firebase_crashlytics_collection_enabled");
            }
            editor.apply();
            synchronized (dataCollection.taskLock) {
                // The enabled task is completed only once while collection is on, and taskResolved
                // blocks a second trySetResult. When collection is off after the task was
                // completed, a fresh unresolved task replaces it, so code waiting on it waits
                // again.
                if (dataCollection.isCollectionEnabled()) {
                    if (!dataCollection.taskResolved) {
                        dataCollection.enabledTask.trySetResult(null);
                        dataCollection.taskResolved = true;
                    }
                } else if (dataCollection.taskResolved) {
                    dataCollection.enabledTask = new TaskCompletionSource<>();
                    dataCollection.taskResolved = false;
                }
            }
        }

        MobileAds.initialize(this);
        new AppOpenManager(this);
        OneSignal.initWithContext(this);
        OneSignal.setAppId(getResources().getString(R.string.Onesignal_ID));
        OneSignal.notificationOpenedHandler = new NotificationOpenHandler(this);
        // Once OneSignal has finished initializing, notifications that were already opened are
        // passed on to the handler set just above.
        if (OneSignal.initDone) {
            OneSignal.fireCallbackForOpenedNotifications();
        }
    }

}
