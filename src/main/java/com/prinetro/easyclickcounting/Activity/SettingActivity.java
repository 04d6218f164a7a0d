/*
 * Runs the settings screen. onCreate applies the theme from the "dark_mode" pref, loads a banner
 * unless ads are removed or the network is down, sets each switch from its pref, and sends every
 * row's click to onClick. onClick then flips a boolean pref and its switch, opens another screen,
 * shows the speed sheet, or builds the rate dialog, whose star listeners share rating arrays. A
 * theme change restarts this activity, and it is allowed only while CounterHelper.isNightMode is
 * on; otherwise the night mode row opens the purchase screen.
 */
package com.prinetro.easyclickcounting.Activity;

import app.listeners.CounterOrDialogClickListener;
import app.listeners.DislikeClickListener;
import app.listeners.RateDialogClickListener;
import app.listeners.RatingClickListener;
import app.listeners.StarRatingClickListener;
import app.listeners.StarRatingLikedClickListener;
import app.listeners.StarRatingListener;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;

import app.dialogs.SpeedSheet;
import app.helpers.AdBanner;
import app.helpers.CounterHelper;
import app.helpers.PrefsHelper;

import com.bumptech.glide.Glide;
import com.prinetro.easyclickcounting.R;

import androidx.appcompat.app.AppCompatActivity;

public class SettingActivity extends AppCompatActivity implements View.OnClickListener {
  public CounterHelper         counterHelper;
  /**
   * Each row's id is the case in onClick that handles it. No listener is set on the switches here;
   * their state follows the prefs through the row clicks.
   */
  public LinearLayout                    backButton, categoryRow, speedRow, moreAppsRow, rateRow, shareRow, privacyRow;
  public LinearLayout                   nightModeRow, keepScreenRow, useVolumeRow, inAppRow, widgetsRow;
  public SwitchCompat           inAppSwitch, keepScreenSwitch, nightModeSwitch, useVolumeSwitch, widgetsSwitch;
  public static final int                 defaultFlag;
  public ImageView               rateGif;
  public TextView                rateText;
  /**
   * One sheet instance is made in onCreate and reused for every show.
   */
  public SpeedSheet              speedSheet;
  /**
   * The rate views are assigned only when the rate dialog is built, so showRateFeedback needs that
   * dialog to exist first.
   */
  public TextView                rateTitle, rateMessage;

  static {
    defaultFlag = 0;
  }

  @Override
  public void onClick(View view) {
    // Each case returns right after its work, so no case falls through to the next.
    switch (view.getId()) {
      case R.id.btn_Category:
        startActivity(new Intent(this, CategoryActivity.class));
        return;
      case R.id.btn_Inwidgets:
        // Toggle pattern: read the pref, write its inverse, then set the switch to match. The same
        // shape repeats for in-app, keep-screen and use-volume.
        if (PrefsHelper.getBooleanPref(this, "is_Inwidgets")) {
          PrefsHelper.putBooleanPref(this, "is_Inwidgets", false);
          this.widgetsSwitch.setChecked(false);
          return;
        }
        PrefsHelper.putBooleanPref(this, "is_Inwidgets", true);
        this.widgetsSwitch.setChecked(true);
        return;
      case R.id.btn_Moreapps:
        startActivity(new Intent(this, MoreappActivity.class));
        return;
      case R.id.btn_Privacypolicy:
        Intent intent = new Intent(this, PrivacyPolicyActivity.class);
        // REORDER_TO_FRONT brings an existing privacy screen in this task forward instead of
        // stacking a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
        return;
      case R.id.btn_Rateapp:
        try {
          // One-element arrays let the star listeners and the rate-now listener read and change
          // the same values. star5's listener gets only rating, not ratingState.
          int[] rating = {0};
          int[] ratingState = {0};
          View dialogView = View.inflate(this, R.layout.dialog_say_thanks, null);
          AlertDialog dialog = new AlertDialog.Builder(this).setView(dialogView).setCancelable(true).create();
          Button rateNowButton = (Button) dialogView.findViewById(R.id.btn_rate_now);
          Button laterButton = (Button) dialogView.findViewById(R.id.btn_later);
          ImageView star1 = (ImageView) dialogView.findViewById(R.id.star1);
          ImageView star2 = (ImageView) dialogView.findViewById(R.id.star2);
          ImageView star3 = (ImageView) dialogView.findViewById(R.id.star3);
          ImageView star4 = (ImageView) dialogView.findViewById(R.id.star4);
          ImageView star5 = (ImageView) dialogView.findViewById(R.id.star5);
          this.rateGif = (ImageView) dialogView.findViewById(R.id.img_gif);
          this.rateText = (TextView) dialogView.findViewById(R.id.txt_rate);
          this.rateTitle = (TextView) dialogView.findViewById(R.id.txt_rate_title);
          this.rateMessage = (TextView) dialogView.findViewById(R.id.txt_rate_message);
          // Glide loads the hand drawable as an animated GIF into the dialog's image view.
          Glide.with(this).asGif().load(R.drawable.hand).into(this.rateGif);
          star1.setOnClickListener(new RatingClickListener(this, star1, star2, star3, star4, star5, rating, ratingState));
          star2.setOnClickListener(new DislikeClickListener(this, star1, star2, star3, star4, star5, rating, ratingState));
          star3.setOnClickListener(new StarRatingClickListener(this, star1, star2, star3, star4, star5, rating, ratingState));
          star4.setOnClickListener(new StarRatingLikedClickListener(this, star1, star2, star3, star4, star5, rating, ratingState));
          star5.setOnClickListener( new StarRatingListener(this, star1, star2, star3, star4, star5, rating));
          rateNowButton.setOnClickListener(new RateDialogClickListener(this, rating, dialog, dialogView));
          laterButton.setOnClickListener(new CounterOrDialogClickListener(dialog, 1));
          dialog.show();
          return;
        } catch (Exception ignored) {
          // Any exception while building or showing the rate dialog ends the click with no dialog
          // shown.
          return;
        }
      case R.id.btn_Shareapp:
        try {
          Intent shareIntent = new Intent(Intent.ACTION_SEND);
          shareIntent.setType("text/plain");
          shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.shareapp_msg));
          // The chooser asks which app to share with; any exception from startActivity is
          // swallowed.
          startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.choose_one)));
          return;
        } catch (Exception ignored) {
          return;
        }
      case R.id.btn_inapp:
        if (PrefsHelper.getBooleanPref(this, "is_inapp")) {
          PrefsHelper.putBooleanPref(this, "is_inapp", false);
          this.inAppSwitch.setChecked(false);
          return;
        }
        PrefsHelper.putBooleanPref(this, "is_inapp", true);
        this.inAppSwitch.setChecked(true);
        return;
      case R.id.btn_keepscreenOn:
        if (PrefsHelper.getBooleanPref(this, "is_keepscreenOn")) {
          PrefsHelper.putBooleanPref(this, "is_keepscreenOn", false);
          this.keepScreenSwitch.setChecked(false);
          // The flag affects only this window, and onCreate re-applies it from the pref.
          getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
          return;
        }
        PrefsHelper.putBooleanPref(this, "is_keepscreenOn", true);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.keepScreenSwitch.setChecked(true);
        return;
      case R.id.btn_nightMode:
        // Example: with isNightMode true and dark_mode true, the pref becomes false and the
        // restart below brings the screen up in AppTheme. With isNightMode false nothing is
        // written, and the purchase screen opens instead.
        if (CounterHelper.isNightMode) {
          if (PrefsHelper.getBooleanPref(this, "dark_mode")) {
            setTheme(R.style.AppTheme);
            PrefsHelper.putBooleanPref(this, "dark_mode", false);
            this.nightModeSwitch.setChecked(false);
          } else {
            setTheme(R.style.DarkThem);
            PrefsHelper.putBooleanPref(this, "dark_mode", true);
            this.nightModeSwitch.setChecked(true);
          }
          int selectedTag = MainActivity.selectedTagId;
          // Restart this screen so the new theme is applied
          startActivity(new Intent(this, SettingActivity.class));
          finish();
          // Fade animations replace the default transition, so the restart looks like a
          // cross-fade.
          overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
          return;
        }
        Intent purchaseIntent = new Intent(this, PurchaseActivity.class);
        // REORDER_TO_FRONT reuses an existing purchase screen in this task rather than opening
        // another.
        purchaseIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(purchaseIntent);
        return;
      case R.id.btn_speedcounter:
        // Showing a DialogFragment that is already added throws IllegalStateException, so a second
        // tap while the sheet is open does nothing.
        if (!this.speedSheet.isAdded()) {
          DialogFragment speedDialog = this.speedSheet;
          if (speedDialog != null) {
            speedDialog.show(getSupportFragmentManager(), "SpeedBottomSheet");
            return;
          }
          return;
        }
        return;
      case R.id.btn_usevolume:
        if (PrefsHelper.getBooleanPref(this, "is_usevolume")) {
          PrefsHelper.putBooleanPref(this, "is_usevolume", false);
          this.useVolumeSwitch.setChecked(false);
          return;
        }
        PrefsHelper.putBooleanPref(this, "is_usevolume", true);
        this.useVolumeSwitch.setChecked(true);
        return;
      case R.id.btnback:
        onBackPressed();
        return;
      default:
        // Clicks from views without a case are ignored.
        return;
    }
  }

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    if (PrefsHelper.getBooleanPref(this, "dark_mode")) {
      setTheme(R.style.DarkThem);
    } else {
      setTheme(R.style.AppTheme);
      // The theme is set before setContentView so the inflated views use it.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
      }
    }
    setContentView(R.layout.activity_setting);
    this.backButton = (LinearLayout) findViewById(R.id.btnback);
    this.nightModeRow = (LinearLayout) findViewById(R.id.btn_nightMode);
    this.nightModeSwitch = (SwitchCompat) findViewById(R.id.sw_nightM);
    this.keepScreenRow = (LinearLayout) findViewById(R.id.btn_keepscreenOn);
    this.keepScreenSwitch = (SwitchCompat) findViewById(R.id.sw_keepscreenOn);
    this.useVolumeRow = (LinearLayout) findViewById(R.id.btn_usevolume);
    this.useVolumeSwitch = (SwitchCompat) findViewById(R.id.sw_usevolume);
    this.inAppRow = (LinearLayout) findViewById(R.id.btn_inapp);
    this.inAppSwitch = (SwitchCompat) findViewById(R.id.sw_inapp);
    this.widgetsRow = (LinearLayout) findViewById(R.id.btn_Inwidgets);
    this.widgetsSwitch = (SwitchCompat) findViewById(R.id.sw_Inwidgets);
    this.categoryRow = (LinearLayout) findViewById(R.id.btn_Category);
    this.speedRow = (LinearLayout) findViewById(R.id.btn_speedcounter);
    this.moreAppsRow = (LinearLayout) findViewById(R.id.btn_Moreapps);
    this.rateRow = (LinearLayout) findViewById(R.id.btn_Rateapp);
    this.shareRow = (LinearLayout) findViewById(R.id.btn_Shareapp);
    this.privacyRow = (LinearLayout) findViewById(R.id.btn_Privacypolicy);
    this.counterHelper = new CounterHelper();
    this.speedSheet = new SpeedSheet();
    // The banner is skipped when ads are removed or no network is available; onDestroy calls
    // destroyBanner either way.
    if (!CounterHelper.isAdRemoved && CounterHelper.isNetworkAvailable()) {
      AdBanner.loadBanner(this, (ViewGroup) findViewById(R.id.adView), getString(R.string.Counter_Banner));
    }
    // Switches are synced from prefs each time the screen is created, and this also covers the
    // restart after a theme change.
    if (PrefsHelper.getBooleanPref(this, "dark_mode")) {
      this.nightModeSwitch.setChecked(true);
    } else {
      this.nightModeSwitch.setChecked(false);
    }
    if (PrefsHelper.getBooleanPref(this, "is_keepscreenOn")) {
      this.keepScreenSwitch.setChecked(true);
      // The keep-screen-on flag is applied again here because a new window starts without it.
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    } else {
      this.keepScreenSwitch.setChecked(false);
      getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
    if (PrefsHelper.getBooleanPref(this, "is_usevolume")) {
      this.useVolumeSwitch.setChecked(true);
    } else {
      this.useVolumeSwitch.setChecked(false);
    }
    if (PrefsHelper.getBooleanPref(this, "is_inapp")) {
      this.inAppSwitch.setChecked(true);
    } else {
      this.inAppSwitch.setChecked(false);
    }
    if (PrefsHelper.getBooleanPref(this, "is_Inwidgets")) {
      this.widgetsSwitch.setChecked(true);
    } else {
      this.widgetsSwitch.setChecked(false);
    }
    this.backButton.setOnClickListener(this);
    this.nightModeRow.setOnClickListener(this);
    this.keepScreenRow.setOnClickListener(this);
    this.useVolumeRow.setOnClickListener(this);
    this.widgetsRow.setOnClickListener(this);
    this.inAppRow.setOnClickListener(this);
    this.categoryRow.setOnClickListener(this);
    this.speedRow.setOnClickListener(this);
    this.moreAppsRow.setOnClickListener(this);
    this.shareRow.setOnClickListener(this);
    this.privacyRow.setOnClickListener(this);
    this.rateRow.setOnClickListener(this);
  }

  @Override
  public final void onDestroy() {
    // destroyBanner runs before super.onDestroy, while the activity is still in place.
    AdBanner.destroyBanner();
    super.onDestroy();
  }

  @Override
  public final void onPause() {
    super.onPause();
    // Runs on every pause, including when a row opens another screen.
    this.counterHelper.updateWidgets(this);
  }


  /**
   * Switches the rate dialog to its feedback state. The gif and title are removed from the layout,
   * the rate text shows, and the message turns INVISIBLE so it keeps its space. The rate views
   * must already be set by the rate dialog, or this throws NullPointerException.
   */
  public final void showRateFeedback() {
    this.rateGif.setVisibility(View.GONE);
    this.rateTitle.setVisibility(View.GONE);
    this.rateText.setVisibility(View.VISIBLE);
    this.rateMessage.setVisibility(View.INVISIBLE);
  }
}
