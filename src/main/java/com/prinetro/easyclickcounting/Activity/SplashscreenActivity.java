/*
 * Runs the splash screen. It applies the saved theme, copies the stored feature flags into the
 * static CounterHelper fields, and may load a splash banner. In onResume, when a network is
 * available, it creates a BillingConnector with a SplashPurchaseListener and queries in-app
 * purchases if already connected, or else sets adPending. Without a network it posts
 * delayedNavigation on delayHandler for 3000 ms. startMainActivity opens MainActivity and finishes
 * this screen; it is reached when an interstitial fails to load or, through AdDismissCallback,
 * when one is dismissed. saveOption saves one feature flag and sends a Free or Paid user_type tag
 * to OneSignal.
 */
package com.prinetro.easyclickcounting.Activity;

import app.billing.BillingConnector;
import app.config.AdConfig;
import app.helpers.AdBanner;
import app.helpers.CounterHelper;
import app.helpers.PrefsHelper;
import app.listeners.DelayedActionRunnable;
import app.listeners.SplashCallbacks;
import app.listeners.SplashPurchaseListener;
import app.listeners.TagSelectionDispatcher;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.internal.consent_sdk.ConsentInformationImpl;
import com.google.android.gms.internal.consent_sdk.ConsentInfoUpdateTask;
import com.google.android.gms.internal.consent_sdk.ConsentInfoLoader;
import com.google.android.gms.internal.consent_sdk.ConsentComponent;

import com.android.billingclient.api.Purchase;
import com.prinetro.easyclickcounting.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.onesignal.OneSignal;
import com.google.android.ump.ConsentRequestParameters;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

public class SplashscreenActivity extends AppCompatActivity {
    public SplashscreenActivity selfActivity;
    public ConsentInformationImpl consentInfo;
    /**
     * Static, so AdDismissCallback can clear it without a reference to this instance; it is set
     * true just before an interstitial is shown.
     */
    public static boolean adShowing = false;
    public InterstitialAd interstitialAd;
    public Handler timeoutHandler;
    public DelayedActionRunnable timeoutTask;
    public BillingConnector billingManager;
    public List<Purchase> purchases;
    public Handler delayHandler;
    /**
     * Posted for 3000 ms in onResume when offline. It is removed in onPause, when an interstitial
     * loads, and when one is dismissed.
     */
    public DelayedActionRunnable delayedNavigation;
    public TextView addNoteView;
    /**
     * Set in onResume when the newly built BillingConnector reports that it is not connected.
     */
    public boolean adPending;
    public TextView versionView;

    /**
     * The no-argument Handler binds to the looper of the thread that runs the constructor. The two
     * DelayedActionRunnable tasks differ only by their int argument.
     */
    public SplashscreenActivity() {
        timeoutHandler = new Handler();
        timeoutTask = new DelayedActionRunnable(this, 1);
        delayHandler = new Handler();
        delayedNavigation = new DelayedActionRunnable(this, 2);
    }



    @Override
     public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme has to be set before setContentView so that the inflated layout uses it.
        if (PrefsHelper.getBooleanPref(this, "dark_mode")){
            setTheme(R.style.DarkThem);
        }else {
            setTheme(R.style.AppTheme);

            // The light status bar flag needs API 23 or later and is applied only in the light
            // theme branch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        setContentView(R.layout.activity_splashscreen);

        addNoteView = (TextView) findViewById(R.id.txt_add_note);
        addNoteView.setVisibility(View.GONE);

        selfActivity = SplashscreenActivity.this;
        versionView = (TextView)findViewById(R.id.txt_version);
        // Copies the four saved feature flags into static CounterHelper fields that the rest of
        // the app shares.
        CounterHelper.isAllInclude = PrefsHelper.getBooleanPref(this, "is_all_include");
        CounterHelper.isAdRemoved = PrefsHelper.getBooleanPref(this, "is_remove_ad");
        CounterHelper.isNightMode = PrefsHelper.getBooleanPref(this, "is_night_mode");
        CounterHelper.isUnlimitedCount = PrefsHelper.getBooleanPref(this, "is_unlimited_count");

       // isAllInclude implies the other three features. This override is in memory only; the
       // individual preferences are not rewritten.
       if (CounterHelper.isAllInclude ){
            CounterHelper.isAdRemoved = true;
            CounterHelper.isNightMode = true;
            CounterHelper.isUnlimitedCount = true;
       }
        // The version text is the version string resource followed by a hard-coded suffix.
        versionView.setText(getResources().getString(R.string.version)+" 1.0.8");
        consentInfo = ConsentComponent.getInstance(this).getConsentInformation();
        // A banner needs all five conditions. After that, mode 9 also needs
        // individualSplashBannerStatus == 1, mode 1 loads directly, and any other mode shows
        // nothing.
        if (consentInfo.a() && !CounterHelper.isAdRemoved &&
                CounterHelper.isNetworkAvailable() && AdConfig.networkStatus!=0 && AdConfig.splashBannerStatus==1){
            if (AdConfig.networkStatus == 9) {
                if (AdConfig.individualSplashBannerStatus==1)
                    loadBanner();
            }else if (AdConfig.networkStatus == 1)
                loadBanner();
        }
        TextView textView = (TextView)findViewById(R.id.tvName);
        if (PrefsHelper.getBooleanPref(this, "dark_mode"))
            textView.setTextColor(Color.parseColor("#2D2D2D"));
        else
            textView.setTextColor(Color.parseColor("#2D2D2D"));


    }


    @Override
    public void onResume() {
        super.onResume();
        // With a network, purchases are checked and no navigation is scheduled here; without one,
        // only the timed navigation runs.
        if (CounterHelper.isNetworkAvailable()){
            billingManager = new BillingConnector(com.prinetro.easyclickcounting.Activity.SplashscreenActivity.this, new SplashPurchaseListener(com.prinetro.easyclickcounting.Activity.SplashscreenActivity.this));
            // connected is read right after construction. If it is still false,
            // queryInAppPurchases is not called here and only adPending is set.
            if (billingManager.connected) {
                billingManager.queryInAppPurchases();
            } else
                adPending = true;
        } else{
            // delayedNavigation fires after 3000 ms unless onPause removes it first; each onResume
            // while offline posts it again.
            delayHandler.postDelayed(delayedNavigation, 3000);

        }
    }

    /**
     * The consent info is fetched again and stored in consentInfo before use. The d flag is
     * written while holding the lock on info.c. Then the load runs on loader.executor with both
     * callbacks.
     */
    public void requestConsentUpdate() {
        ConsentRequestParameters.Builder paramsBuilder = new ConsentRequestParameters.Builder();
        paramsBuilder.a = false;
        ConsentRequestParameters params = new ConsentRequestParameters(paramsBuilder);
        ConsentInformationImpl info = ConsentComponent.getInstance(this).getConsentInformation();
        consentInfo = info;
        TagSelectionDispatcher onUpdated = new TagSelectionDispatcher(this);
        SplashCallbacks onFailed = new SplashCallbacks(this);
        // mark the update as requested, then run it on the consent executor
        synchronized (info.c) {
            info.d = true;
        }
        ConsentInfoLoader loader = info.b;
        loader.executor.execute(new ConsentInfoUpdateTask(loader, this, params, onUpdated, onFailed));


    }
    /**
     * which picks the feature: 0 all-include, 1 remove-ad, 2 unlimited-count, 3 night-mode. Each
     * case saves the preference and mirrors it in CounterHelper, and any other value saves nothing
     * but still recomputes and sends user_type. Example: which 1, isChecked true, all else false
     * gives isAdRemoved true and user_type "Paid".
     */
    public static void saveOption(SplashscreenActivity activity, int which, boolean isChecked) {
        switch (which){
            case 0:
                PrefsHelper.putBooleanPref(activity,"is_all_include",isChecked);
                CounterHelper.isAllInclude = isChecked;
                break;
            case 1:
                PrefsHelper.putBooleanPref(activity,"is_remove_ad",isChecked);
                CounterHelper.isAdRemoved = isChecked;
                break;
            case 2:
                PrefsHelper.putBooleanPref(activity,"is_unlimited_count",isChecked);
                CounterHelper.isUnlimitedCount = isChecked;
                break;
            case 3:
                PrefsHelper.putBooleanPref(activity,"is_night_mode",isChecked);
                CounterHelper.isNightMode = isChecked;
                break;
        }
        String userType;
        // isAllInclude forces the other three flags on in memory only. Clearing isAllInclude later
        // does not turn them back off until they are reloaded from preferences. user_type is
        // "Paid" if any flag is set, else "Free".
        if (CounterHelper.isAllInclude)
        {
            CounterHelper.isAdRemoved = true;
            CounterHelper.isUnlimitedCount = true;
            CounterHelper.isNightMode = true;
           userType = "Paid";
        }
        else if (CounterHelper.isAdRemoved || CounterHelper.isUnlimitedCount ||
                CounterHelper.isNightMode)
            userType = "Paid";
        else
            userType = "Free";

        // The tag is sent on every call, even when its value has not changed.
        OneSignal.sendTag("user_type", userType);

    }
    /**
     * finish() takes the splash out of the back stack, so Back from MainActivity does not return
     * here.
     */
    public void startMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);

        finish();
    }

    /**
     * Empty and without a super call, so the Back key does nothing while the splash is shown.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();



    }

    @Override
    public void onPause() {

        // Removing both tasks keeps them from firing after the activity leaves the foreground;
        // onResume posts delayedNavigation again when offline.
        delayHandler.removeCallbacks(delayedNavigation);
        timeoutHandler.removeCallbacks(timeoutTask);
        super.onPause();
    }

    /**
     * Does nothing when isAdRemoved is set. On load, the ad is kept, given AdDismissCallback, and the
     * timed navigation is cancelled so it cannot race the ad. If the activity is already
     * destroyed, nothing further happens. A load failure goes straight to MainActivity.
     */
    public void loadInterstitial() {
        Log.e("TAG", "onAdLoaded: loadInterstitial...." );
        if (!CounterHelper.isAdRemoved){
            AdRequest adRequest = new AdRequest.Builder().build();

            // The ad unit id comes from the Counter_Full_screen string resource.
            InterstitialAd.load(this, getResources().getString(R.string.Counter_Full_screen), adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            Log.e("TAG", "onAdLoaded: onAdLoaded" );
                            SplashscreenActivity.this.interstitialAd = interstitialAd;
                            SplashscreenActivity.this.interstitialAd.setFullScreenContentCallback(new AdDismissCallback(SplashscreenActivity.this));
                            SplashscreenActivity.this.delayHandler.removeCallbacks(delayedNavigation);
                            if (!isDestroyed()) {
                                // adShowing is set before show, and AdDismissCallback clears it on
                                // dismissal.
                                adShowing = true;
                                // This interstitialAd is the callback parameter, which shadows the
                                // field of the same name.
                                if (interstitialAd != null)
                                    SplashscreenActivity.this.interstitialAd.show(SplashscreenActivity.this);
                                else
                                    startMainActivity();
                            }


                        }
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.e("TAG", "onAdLoaded: onAdFailedToLoad" );
                            startMainActivity();

                        }
                    });
        }

    }

    /**
     * Passes the adView container and the Counter_New_Splash_Banner unit id to
     * AdBanner.loadBanner.
     */
    public void loadBanner() {
        // The isAdRemoved and network checks are repeated here, so callers need not guard this call.
        if (!CounterHelper.isAdRemoved)
            if (CounterHelper.isNetworkAvailable()) {
                ViewGroup adContainer = (ViewGroup) findViewById(R.id.adView);
                AdBanner.loadBanner(this, adContainer, getString(R.string.Counter_New_Splash_Banner));
            }
    }

}
