/*
 * One class that implements five callback interfaces, each method casting the shared target to the
 * type it needs. Used as a consent-failure listener the target must be a SplashscreenActivity, as
 * a database function a u4.u_2, and as a critical section an Uploader. As an event logger it must
 * be an AnalyticsDeferredProxy, and as a continuation a TaskCompletionSource. A mismatched target
 * throws ClassCastException only when the wrong method is called.
 */
package app.listeners;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;

import app.helpers.AdBanner;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.prinetro.easyclickcounting.Activity.SplashscreenActivity;
import com.prinetro.easyclickcounting.R;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;

import java.util.Objects;

public final class SplashCallbacks implements ConsentInformation.OnConsentInfoUpdateFailureListener, SynchronizationGuard.CriticalSection, u4.u_2.a_2, AnalyticsEventLogger, Continuation {
    public final Object target;

    public SplashCallbacks(final Object arg) {
        this.target = arg;
    }

    /**
     * A consent update failure does not block ads: after logging it runs the same banner,
     * interstitial, note-view and 7000 ms navigation steps as SplashAdLoadListener, without
     * checking a().
     */
    public final void onConsentInfoUpdateFailure(final FormError formError) {
        final SplashscreenActivity activity = (SplashscreenActivity)this.target;
        Objects.requireNonNull(activity);
        Log.w("TAGkjbsibdvibdidbqiu", String.format("%s: %s", Integer.valueOf(formError.a), formError.b));
        AdBanner.loadBanner(activity, (ViewGroup)activity.findViewById(R.id.adView), activity.getString(R.string.Counter_New_Splash_Banner));
        activity.loadInterstitial();
        activity.addNoteView.setVisibility(View.VISIBLE);
        activity.delayHandler.postDelayed(activity.delayedNavigation, 7000L);
    }

    /**
     * Runs against the SQLiteDatabase it is given. It first empties log_event_dropped, then writes
     * the value of store.s.a(), joined directly into the SQL, as last_metrics_upload_ms in
     * global_log_event_state. It returns null.
     */
    @Override
    public final Object apply(final Object o) {
        final u4.u_2 store = (u4.u_2)this.target;
        Objects.requireNonNull(store);
        ((SQLiteDatabase)o).compileStatement("DELETE FROM log_event_dropped").execute();
        ((SQLiteDatabase)o).compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.s.a()).execute();
        return null;
    }

    /**
     * Critical-section body: calls e() on the Uploader's clientHealthMetricsStore and returns
     * null.
     */
    @Override
    public final Object execute() {
        ((Uploader)this.target).clientHealthMetricsStore.e();
        return null;
    }

    /**
     * Passes the bundle unchanged to the proxy's analyticsEventLogger.
     */
    @Override
    public final void logEvent(final Bundle bundle) {
        ((AnalyticsDeferredProxy)this.target).analyticsEventLogger.logEvent(bundle);
    }

    /**
     * Copies a finished task's outcome into the completion source. Because the trySet methods are
     * used, a source that is already complete keeps its first outcome.
     */
    @Override
    public final Object then(final Task task) {
        final TaskCompletionSource source = (TaskCompletionSource)this.target;
        if (task.isSuccessful()) {
            source.trySetResult(task.getResult());
        }
        else {
            final Exception k = task.getException();
            // A failed task must carry an exception; a null one throws NullPointerException here
            // instead.
            Objects.requireNonNull(k);
            source.trySetException(k);
        }
        return null;
    }
}
