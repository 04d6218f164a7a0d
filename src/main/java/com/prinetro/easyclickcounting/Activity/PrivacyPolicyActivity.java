/*
 * Shows the privacy policy page in a WebView, with the same pref-driven light or dark theme as the
 * other screens. The URL comes from the web_url string resource. Page events go to a
 * PrivacyWebViewClient built with this activity, so it can reach the public progress layout. Two
 * back controls are wired, and onPause calls updateWidgets on the counter helper.
 */
package com.prinetro.easyclickcounting.Activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.helpers.CounterHelper;
import app.helpers.PrefsHelper;
import app.listeners.PrivacyBackClickListener;
import app.listeners.PrivacyWebViewClient;

import com.prinetro.easyclickcounting.R;

import androidx.appcompat.app.AppCompatActivity;

public class PrivacyPolicyActivity extends AppCompatActivity implements View.OnClickListener {
  public CounterHelper counterHelper;
  public LinearLayout backButton;
  public WebView webView;
  public LinearLayout progressLayout;

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // Dark mode keeps the default status bar icons; the light status bar flag is applied only on
    // API 23 (M) and later.
    if (PrefsHelper.getBooleanPref(this, "dark_mode")) {
      setTheme(R.style.DarkThem);
    } else {
      setTheme(R.style.AppTheme);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
      }
    }
    setContentView(R.layout.activity_privacy_policy);
    this.progressLayout = (LinearLayout) findViewById(R.id.lin_progress);
    this.backButton = (LinearLayout) findViewById(R.id.btnback);
    this.webView = (WebView) findViewById(R.id.web_view);
    ((ImageView) findViewById(R.id.imgBack)).setOnClickListener(new PrivacyBackClickListener(this));
    this.counterHelper = new CounterHelper();
    this.webView.loadUrl(getResources().getString(R.string.web_url));
    this.webView.setWebViewClient(new PrivacyWebViewClient(this));
    // The row goes through onClick, while the back image has its own listener.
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
