/*
 * Runs when the consent form on the splash screen closes. It logs any form error, then checks
 * consentInfo.a(). If that is true, it loads the banner and the interstitial, shows the note view
 * and schedules delayedNavigation for 7000 ms later.
 */
package app.listeners;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import app.helpers.AdBanner;

import com.prinetro.easyclickcounting.Activity.SplashscreenActivity;
import com.prinetro.easyclickcounting.R;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class SplashAdLoadListener implements ConsentForm.OnConsentFormDismissedListener {
    public final SplashscreenActivity activity;

    public SplashAdLoadListener(SplashscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        SplashscreenActivity act = activity;
        // A form error is only logged and does not stop the flow; the consent check below still
        // runs.
        if (formError != null) {
            Log.w("TAGkjbsibdvibdidbqiu", String.format("%s: %s", Integer.valueOf(formError.a), formError.b));
        }
        // When a() returns false, this callback does nothing further.
        if (act.consentInfo.a()) {
            AdBanner.loadBanner(act, (ViewGroup) act.findViewById(R.id.adView), act.getString(R.string.Counter_New_Splash_Banner));
            act.loadInterstitial();
            act.addNoteView.setVisibility(View.VISIBLE);
            act.delayHandler.postDelayed(act.delayedNavigation, 7000L);
        }
    }
}
