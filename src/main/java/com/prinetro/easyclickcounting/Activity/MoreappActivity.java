/*
 * Shows the more-apps screen: it applies the light or dark theme from the "dark_mode" pref, shows
 * a progress layout, then sets up Firebase Remote Config and hands both this activity and the
 * config to a ConfigLoadListener once activation completes. The list, recycler and progress fields
 * are public, so that listener can reach them through the activity it is given. onPause calls
 * updateWidgets on the counter helper.
 */
package com.prinetro.easyclickcounting.Activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.helpers.CounterHelper;
import app.helpers.PrefsHelper;
import app.listeners.BackButtonListener;
import app.listeners.ConfigLoadListener;

import com.prinetro.easyclickcounting.Pojo.MoreappModel;
import com.prinetro.easyclickcounting.R;
import com.google.gson.Gson;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;

public class MoreappActivity extends AppCompatActivity implements View.OnClickListener {
  public CounterHelper counterHelper;
  public LinearLayout                       backButton;
  public ArrayList<MoreappModel> moreAppList = new ArrayList<>();
  public RecyclerView moreAppRecycler;
  public LinearLayout progressLayout;

  public MoreappActivity() {
    new Gson();
  }

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // The theme is chosen before setContentView so the inflated views use it; the light status bar
    // flag exists only from API 23 (M), hence the version check.
    if (PrefsHelper.getBooleanPref(this, "dark_mode")) {
      setTheme(R.style.DarkThem);
    } else {
      setTheme(R.style.AppTheme);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
      }
    }
    setContentView(R.layout.activity_moreapp);
    this.backButton = (LinearLayout) findViewById(R.id.btnback);
    this.moreAppRecycler = (RecyclerView) findViewById(R.id.rv_moreapp);
    LinearLayout linearLayout = (LinearLayout) findViewById(R.id.lin_progress);
    this.progressLayout = linearLayout;
    this.counterHelper = new CounterHelper();
    // The progress layout starts visible while the config is loading.
    linearLayout.setVisibility(View.VISIBLE);
    this.moreAppList = new ArrayList<>();
    // Remote config with a fetch interval of one hour
    FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
    FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
    // With 3600 seconds, a fetch made within an hour of the last successful one is served from
    // cached values instead of the network.
    settingsBuilder.minimumFetchIntervalInSeconds = 3600L;
    firebaseRemoteConfig.setConfigSettings(new FirebaseRemoteConfigSettings(settingsBuilder));
    firebaseRemoteConfig.fetch();
    // Passing the activity makes the Tasks API remove the listener when this activity stops.
    firebaseRemoteConfig.activate().addOnCompleteListener(this, new ConfigLoadListener(this, firebaseRemoteConfig));
    ((ImageView) findViewById(R.id.imgBack)).setOnClickListener(new BackButtonListener(this));
    // Two back controls exist: the image uses its own listener, while the row goes through onClick
    // below.
    this.backButton.setOnClickListener(this);
  }

  @Override
  public void onClick(View view) {
    if (view.getId() == R.id.btnback) {
      onBackPressed();
    }
  }

  @Override
  public final void onPause() {
    super.onPause();
    this.counterHelper.updateWidgets(this);
  }

}
