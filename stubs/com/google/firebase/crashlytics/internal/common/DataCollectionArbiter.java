// Stand-in for Crashlytics' DataCollectionArbiter: whether crash data may be collected. The
// fields are those the app sets and reads; enabledTask completes once collection is on.
package com.google.firebase.crashlytics.internal.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.firebase.FirebaseApp;

public final class DataCollectionArbiter {
    public final FirebaseApp app;
    public final SharedPreferences preferences;
    public final Object taskLock = new Object();
    public boolean readFromManifest = true;
    public Boolean collectionEnabled;
    public boolean taskResolved;
    public TaskCompletionSource<Void> enabledTask = new TaskCompletionSource<>();

    public DataCollectionArbiter(FirebaseApp app) {
        this.app = app;
        this.preferences = app.applicationContext.getSharedPreferences("com.google.firebase.crashlytics", Context.MODE_PRIVATE);
    }

    /** The default from the manifest; the app's manifest sets none. */
    public Boolean readDefaultEnabled(Context context) {
        return null;
    }

    /** On unless set off. */
    public boolean isCollectionEnabled() {
        // Unset counts as on, where the real arbiter falls back to the app's data collection
        // default.
        return collectionEnabled == null || collectionEnabled;
    }
}
