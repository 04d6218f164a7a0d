/*
 * Runs the upgrade screen. It lists purchase packages in a RecyclerView, connects a
 * BillingConnector when the network is up, and ends that connector's billing client by hand in
 * onDestroy. PurchaseListener, the adapter's MultiCallbackAdapter and the click listeners are all
 * built with this activity, so they can reach its public fields such as packages, purchases and
 * selectedPackage. The static setProFeature records an unlocked feature in prefs and in
 * CounterHelper's static flags, then sends a Paid or Free user type to OneSignal.
 */
package com.prinetro.easyclickcounting.Activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.internal.ColorTinter;

import app.adapters.PurchaseAdapter;
import app.billing.BillingConnector;
import app.helpers.CounterHelper;
import app.helpers.PrefsHelper;
import app.listeners.DialogClickListener;
import app.listeners.MultiCallbackAdapter;
import app.listeners.PurchaseListener;
import app.listeners.SwitchClickListener;

import com.android.billingclient.api.Purchase;
import com.prinetro.easyclickcounting.Pojo.PurchaseModel;
import com.prinetro.easyclickcounting.R;
import com.onesignal.OneSignal;

import billingutil.Logger;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import playbilling.BillingClient;
import playbilling.BillingServiceConnection;

public class PurchaseActivity extends AppCompatActivity {
  public AppCompatButton             purchaseButton;
  public ArrayList<PurchaseModel>   packages;
  public boolean                    pendingFlag;
  public static final int                 defaultFlag;
  public CounterHelper counterHelper;
  public LinearLayout backLayout;
  public PurchaseAdapter           packageAdapter;
  public RecyclerView              packageRecycler;
  
  public BillingConnector     billingManager;
  public List<Purchase>       purchases;
  public boolean                    billingReady;
  /**
   * Read from the "notifiction" extra in onCreate, and 0 when that extra is absent; onBackPressed
   * checks for 1.
   */
  public int                        notificationType;
  public PurchaseModel selectedPackage;
  public ConstraintLayout           rootLayout;
  public ArrayList<String>          featureTitles;
  public ArrayList<String>          featureDescriptions;
  public int                        featureIndex;

  static {
    defaultFlag = 0;
  }

  public PurchaseActivity() {
    this.packages = new ArrayList<>();
    this.pendingFlag = false;
    this.notificationType = 0;
    this.featureTitles = new ArrayList<>();
    this.featureDescriptions = new ArrayList<>();
    this.featureIndex = 0;
  }

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    if (PrefsHelper.getBooleanPref(this, "dark_mode")) {
      setTheme(R.style.DarkThem);
    } else {
      setTheme(R.style.AppTheme);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
      }
    }
    setContentView(R.layout.activity_purchase);
    this.backLayout = (LinearLayout) findViewById(R.id.lin_back);
    this.purchaseButton = (AppCompatButton) findViewById(R.id.btn_purchase);
    this.packageRecycler = (RecyclerView) findViewById(R.id.rv_package);
    this.counterHelper = new CounterHelper();
    Intent intent = getIntent();
    // Titles and descriptions are parallel lists. Their index order (all inclusive, remove ads,
    // unlimited counters, night mode) matches feature numbers 0 to 3 in setProFeature.
    this.featureTitles.add(getResources().getString(R.string.all_inclusive));
    this.featureTitles.add(getResources().getString(R.string.remove_Ads));
    this.featureTitles.add(getResources().getString(R.string.unlimited_counters));
    this.featureTitles.add(getResources().getString(R.string.night_mode));
    this.featureDescriptions.add(getResources().getString(R.string.pro_dis_1));
    this.featureDescriptions.add(getResources().getString(R.string.pro_dis_2));
    this.featureDescriptions.add(getResources().getString(R.string.pro_dis_3));
    this.featureDescriptions.add(getResources().getString(R.string.pro_dis_4));
    if (intent != null) {
      this.notificationType = intent.getIntExtra("notifiction", 0);
    }
    // 1 is the vertical orientation, and false means the order is not reversed.
    this.packageRecycler.setLayoutManager(new LinearLayoutManager(this, 1, false));
    PurchaseAdapter purchaseAdapter = new PurchaseAdapter(this, this.packages);
    this.packageAdapter = purchaseAdapter;
    this.packageRecycler.setAdapter(purchaseAdapter);
    this.packageAdapter.callback = new MultiCallbackAdapter(this);
    // Without network no connector is made, so billingManager stays null and onDestroy skips
    // teardown. With network, queryInAppPurchases runs at once only if the connector reports
    // connected; otherwise billingReady is set.
    if (CounterHelper.isNetworkAvailable()) {
      BillingConnector billingConnector = new BillingConnector(this, new PurchaseListener(this));
      this.billingManager = billingConnector;
      if (billingConnector.connected) {
        billingConnector.queryInAppPurchases();
      } else {
        this.billingReady = true;
      }
    }
    this.backLayout.setOnClickListener(new SwitchClickListener(this, 1));
    this.purchaseButton.setOnClickListener(new DialogClickListener(this, 1));
    ConstraintLayout constraintLayout = (ConstraintLayout) findViewById(R.id.cons1);
    this.rootLayout = constraintLayout;
    // -16777216 is opaque black (0xFF000000) and -1 is opaque white, picked to match the dark or
    // light theme.
    constraintLayout.setBackgroundColor(PrefsHelper.getBooleanPref(this, "dark_mode") ? -16777216 : -1);
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Teardown runs only when a connector exists and its client reports ready; otherwise the
    // client is left as it is and the reference is kept.
    BillingConnector billingConnector = this.billingManager;
    if (billingConnector != null) {
      BillingClient client = billingConnector.billingClient;
      if (client != null && client.isReady()) {
        // End the billing connection and release its resources
        client.logger.logSuccess(ColorTinter.createSuccessEvent(12));
        try {
          if (client.broadcastManager != null) {
            client.broadcastManager.destroy();
          }
          if (client.serviceConnection != null) {
            BillingServiceConnection connection = client.serviceConnection;
            // Clearing the listener and setting disconnected under the connection's lock keeps a
            // callback on another thread from seeing only half of the change.
            synchronized (connection.lock) {
              connection.listener = null;
              connection.disconnected = true;
            }
          }
          // Unbinding happens only when both a connection and a bound service exist, and the
          // connection is cleared afterwards so it cannot be unbound twice.
          if (!(client.serviceConnection == null || client.service == null)) {
            Logger.debug("BillingClient", "Unbinding from service.");
            client.context.unbindService(client.serviceConnection);
            client.serviceConnection = null;
          }
          client.service = null;
          ExecutorService executorService = client.executorService;
          if (executorService != null) {
            // shutdownNow interrupts running tasks and drops queued ones, so pending billing work
            // does not outlive the activity.
            executorService.shutdownNow();
            client.executorService = null;
          }
        } catch (Exception e) {
          Logger.warn("BillingClient", "There was an exception while ending connection!", e);
        } finally {
          // This sits in finally so the state is set even when a step above throws; such an
          // exception is only logged, never rethrown.
          client.connectionState = 3;
        }
        // Dropping the reference stops later code on the connector from reaching the ended client.
        billingConnector.billingClient = null;
      }
    }
  }

  @Override
  public final void onBackPressed() {
    // super.onBackPressed finishes this screen first. With notification type 1, the main screen is
    // then started and finishAffinity closes this task's activities, so Back lands on a fresh main
    // screen.
    super.onBackPressed();
    if (this.notificationType == 1) {
      startActivity(new Intent(this, MainActivity.class));
      finishAffinity();
    }
  }

  @Override
  public final void onPause() {
    super.onPause();
    this.counterHelper.updateWidgets(this);
  }

  // Stores an unlocked feature and reports the resulting user type
  public static void setProFeature(PurchaseActivity purchaseActivity, int feature, boolean enabled) {
    // Throws NullPointerException on a null activity before any pref is written.
    Objects.requireNonNull(purchaseActivity);
    // Feature numbers 0 to 3 each write one pref and one static flag. Any other value writes
    // nothing, but the user type below is still recomputed and sent.
    if (feature != 0) {
      if (feature != 1) {
        if (feature != 2) {
          if (feature == 3) {
            PrefsHelper.putBooleanPref(purchaseActivity, "is_night_mode", enabled);
            CounterHelper.isNightMode = enabled;
          }
        } else {
          PrefsHelper.putBooleanPref(purchaseActivity, "is_unlimited_count", enabled);
          CounterHelper.isUnlimitedCount = enabled;
        }
      } else {
        PrefsHelper.putBooleanPref(purchaseActivity, "is_remove_ad", enabled);
        CounterHelper.isAdRemoved = enabled;
      }
    } else {
      PrefsHelper.putBooleanPref(purchaseActivity, "is_all_include", enabled);
      CounterHelper.isAllInclude = enabled;
    }
    String userType;
    // All inclusive forces the other three flags on in memory only, without writing their prefs.
    // Example: feature 1 with enabled false while all inclusive is on still leaves isAdRemoved true.
    // Turning all inclusive off does not reset the other three, so the type can stay "Paid".
    if (CounterHelper.isAllInclude) {
      // All inclusive unlocks every other feature
      CounterHelper.isAdRemoved = true;
      CounterHelper.isUnlimitedCount = true;
      CounterHelper.isNightMode = true;
      userType = "Paid";
    } else {
      userType = (CounterHelper.isAdRemoved || CounterHelper.isUnlimitedCount || CounterHelper.isNightMode) ? "Paid" : "Free";
    }
    // The tag is sent on every call, even when no flag changed.
    OneSignal.sendTag("user_type", userType);
  }
}
