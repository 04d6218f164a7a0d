/*
 * Tests the settings tab of the main screen and the rating, speed, purchase and privacy screens it
 * leads to. openSettingsTab builds the main activity, switches its pager to tab 2 and settles, so
 * settings.rootView exists before any tap. tap clicks one settings row by id and settles, so
 * fragments and activity starts from that click are done before the checks. Purchases live in the
 * static store of playbilling.BillingClient; a test adds owned ones with owned, and emptyStore
 * clears them and resets the CounterHelper night-mode and ad-removed flags afterwards, so no
 * purchase carries into the next test.
 */
package com.prinetro.easyclickcounting.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;

import app.dialogs.RatingSheet;
import app.dialogs.SettingsFragment;
import app.dialogs.SpeedSheet;
import app.helpers.CounterHelper;
import app.helpers.PrefsHelper;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.onesignal.OneSignal;
import com.prinetro.easyclickcounting.AppStart;
import com.prinetro.easyclickcounting.Pojo.PurchaseModel;
import com.prinetro.easyclickcounting.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import playbilling.BillingClient;

/**
 * The jobs of the Settings tab and the screens it opens, from the main screen as the app starts
 * it, with a store that holds no purchase unless a test adds one.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Compared whole against single TextView texts by visibleTexts, so it must match the shown
     * string exactly, quotes included.
     */
    private static final String RATE_HINT = "Choose the shining stars and tap on \"Rate us\".";

    /**
     * Kept so a test can pause and resume the main screen to make it check the store again.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private SettingsFragment settings;

    @Before
    public void openSettingsTab() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // Tab 2 is the settings tab; without settling here, the settings fragment would have no
        // root view yet.
        main.homeViewPager.setCurrentItem(2, false);
        settle(main);
        settings = main.settingFragment;
    }

    @After
    public void emptyStore() {
        BillingClient.clearPurchases();
        CounterHelper.isNightMode = false;
        CounterHelper.isAdRemoved = false;
    }

    /** Runs the main looper a second on (past the 700 ms tap guard) and lays the window out. */
    private static void settle(Activity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppStart.settle(activity);
    }

    private void tap(int rowId) {
        // Settling after each click lets the fragment transactions and activity starts from that
        // click finish before the test checks anything.
        settings.rootView.findViewById(rowId).performClick();
        settle(main);
    }

    private static Purchase owned(String productId) throws Exception {
        // Builds an owned purchase of one product: purchaseState 1 marks it purchased and
        // acknowledged is true.
        return new Purchase("{\"productIds\": [\"" + productId + "\"], \"purchaseState\": 1, \"acknowledged\": true}");
    }

    private static List<String> names(PurchaseActivity purchase) {
        List<String> names = new ArrayList<>();
        // Names come out in the order the purchase screen lists its packages.
        for (PurchaseModel model : purchase.packages) {
            names.add(model.getName());
        }
        return names;
    }

    private static List<String> texts(Dialog dialog) {
        return AppStart.visibleTexts(dialog.getWindow().getDecorView(), null);
    }

    @Test
    public void togglesAreKeptInPrefsAndKeepScreenOnHoldsTheWindowFlag() {
        // Each row starts off on fresh prefs, so one tap switches it on.
        for (int row : new int[] {R.id.btn_keepscreenOn, R.id.btn_usevolume, R.id.btn_inapp, R.id.btn_Inwidgets, R.id.btn_InCounterSound}) {
            tap(row);
        }
        // Keys pair with the rows above in order, for example btn_InCounterSound with
        // is_counter_sound.
        for (String key : Arrays.asList("is_keepscreenOn", "is_usevolume", "is_inapp", "is_Inwidgets", "is_counter_sound")) {
            assertTrue(key, PrefsHelper.getBooleanPref(main, key));
        }
        assertTrue(settings.keepScreenSwitch.isChecked() && settings.counterSoundSwitch.isChecked());
        // Keep-screen-on is checked on the window flags, masking out every other bit.
        assertTrue((main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

        // A second tap on the same row switches it off again and must clear both the pref and the
        // window flag.
        tap(R.id.btn_keepscreenOn);
        assertFalse(PrefsHelper.getBooleanPref(main, "is_keepscreenOn"));
        assertEquals(0, main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Test
    public void speedSheetStoresTheChosenCountingSpeed() {
        tap(R.id.btn_speedcounter);
        SpeedSheet sheet = settings.speedSheet;
        // 50 is the starting speed, and also the default passed to getIntPref below when the key
        // is missing.
        assertEquals(50, sheet.speedSeekBar.getProgress());

        sheet.speedSeekBar.setProgress(80);
        // The chosen speed is stored only when addButton is clicked, and the click closes the
        // sheet.
        sheet.addButton.performClick();
        settle(main);
        assertEquals(80, PrefsHelper.getIntPref(main, "speed_of_counting", 50));
        assertFalse(sheet.isAdded());
    }

    @Test
    public void darkModeNeedsTheNightModePurchaseThenRestartsDarkOnTheSettingsTab() throws Exception {
        // Without a night_mode purchase the row opens the purchase screen and leaves dark_mode
        // unset.
        tap(R.id.btn_nightMode);
        assertEquals(PurchaseActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(PrefsHelper.getBooleanPref(main, "dark_mode"));

        BillingClient.addPurchase(owned("night_mode"));
        // The store is checked again on resume, so pausing and resuming picks up the purchase just
        // added.
        controller.pause().resume();
        settle(main);
        assertEquals("Paid", OneSignal.tags.get("user_type"));
        // Now the tap turns dark_mode on and finishes the activity so it can restart with the new
        // theme.
        tap(R.id.btn_nightMode);
        assertTrue(PrefsHelper.getBooleanPref(main, "dark_mode"));
        assertTrue(main.isFinishing());

        Intent restart = shadowOf(main).getNextStartedActivity();
        // The restart intent carries the theme_changed action, which is expected to reopen the
        // main screen on the settings tab.
        assertEquals("theme_changed", restart.getAction());
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        settle(restarted);
        assertEquals(2, restarted.homeViewPager.getCurrentItem());
        TypedValue isLight = new TypedValue();
        restarted.getTheme().resolveAttribute(R.attr.isLightTheme, isLight, true);
        // isLightTheme resolving to 0 means false, so the restarted screen uses a dark theme.
        assertEquals(0, isLight.data);
        assertTrue(restarted.settingFragment.nightModeSwitch.isChecked());
    }

    @Test
    public void shareRowOpensTheChooserWithTheShareText() {
        tap(R.id.btn_Shareapp);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(main.getString(R.string.shareapp_msg), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void ratingSheetSendsNoStarsToAHintFewStarsToThanksAndFiveToTheStore() {
        tap(R.id.btn_Rateapp);
        RatingSheet sheet = settings.ratingSheet;
        // Rating with no star chosen keeps the sheet open and shows the hint in it.
        sheet.rateNowButton.performClick();
        settle(main);
        assertTrue(texts(sheet.getDialog()).contains(RATE_HINT));

        // Three stars close the sheet and open a thanks dialog instead of the store.
        sheet.star3.performClick();
        sheet.rateNowButton.performClick();
        settle(main);
        assertFalse(sheet.isAdded());
        Dialog thanks = ShadowDialog.getLatestDialog();
        assertTrue(texts(thanks).contains(main.getString(R.string.thanks_for_rate)));
        // The thanks dialog is closed before the next round, so the latest dialog found later is
        // not it.
        thanks.findViewById(R.id.btn_sub).performClick();

        tap(R.id.btn_Rateapp);
        // Five stars open playStoreSheet, whose rate button leads to the store page of this
        // package.
        sheet.star5.performClick();
        sheet.rateNowButton.performClick();
        settle(main);
        sheet.playStoreSheet.getDialog().findViewById(R.id.btn_rate_now).performClick();
        assertEquals("market://details?id=" + main.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void settingScreenRateDialogShowsTheHandGifAndSendsFiveStarsToTheStore() throws Exception {
        // SettingActivity is built directly, not through the main screen, and shows rating as a
        // dialog instead of a sheet.
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        screen.findViewById(R.id.btn_Rateapp).performClick();
        Dialog rate = ShadowDialog.getLatestDialog();
        // The GIF is decoded off the main thread, so the loop sleeps 20 ms and runs the main
        // looper up to 100 times, about two seconds, until the GifDrawable is set.
        for (int wait = 0; wait < 100 && !(screen.rateGif.getDrawable() instanceof GifDrawable); wait++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(screen.rateGif.getDrawable() instanceof GifDrawable);

        rate.findViewById(R.id.btn_rate_now).performClick();
        settle(screen);
        assertTrue(texts(rate).contains(RATE_HINT));
        // Four stars count as few, so the rate click closes this dialog and shows thanks.
        rate.findViewById(R.id.star4).performClick();
        rate.findViewById(R.id.btn_rate_now).performClick();
        assertFalse(rate.isShowing());
        assertTrue(texts(ShadowDialog.getLatestDialog()).contains(screen.getString(R.string.thanks_for_rate)));

        screen.findViewById(R.id.btn_Rateapp).performClick();
        rate = ShadowDialog.getLatestDialog();
        rate.findViewById(R.id.star5).performClick();
        rate.findViewById(R.id.btn_rate_now).performClick();
        // After five stars the latest dialog is the store prompt, whose rate button opens the
        // store page.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_rate_now).performClick();
        assertEquals("market://details?id=" + screen.getPackageName(), shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void privacyPolicyShowsTheWebPageWithProgressWhileItLoads() {
        tap(R.id.btn_Privacypolicy);
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        String url = policy.getString(R.string.web_url);
        // The page loaded is the web_url string resource.
        assertEquals(url, shadowOf(policy.webView).getLastLoadedUrl());

        WebViewClient client = shadowOf(policy.webView).getWebViewClient();
        // The client's callbacks are called directly to stand for a page starting and finishing.
        client.onPageStarted(policy.webView, url, null);
        assertEquals(View.VISIBLE, policy.progressLayout.getVisibility());
        client.onPageFinished(policy.webView, url);
        assertEquals(View.GONE, policy.progressLayout.getVisibility());
    }

    @Test
    public void purchaseScreenListsTheFourPackagesAndItsFlowEndsUnpaid() {
        // btn_more sits on the main screen, not in the settings fragment, so it is found from the
        // activity.
        main.findViewById(R.id.btn_more).performClick();
        ActivityController<PurchaseActivity> purchaseController = Robolectric.buildActivity(PurchaseActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        PurchaseActivity purchase = purchaseController.get();
        settle(purchase);
        assertEquals(Arrays.asList(main.getString(R.string.all_inclusive), main.getString(R.string.remove_Ads),
                main.getString(R.string.unlimited_counters), main.getString(R.string.night_mode)), names(purchase));

        // Position 1 is the remove-ads package; lin_purch is the part of the row that selects it.
        purchase.packageRecycler.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.lin_purch).performClick();
        assertEquals(purchase.packages.get(1), purchase.selectedPackage);
        purchase.purchaseButton.performClick();
        // pendingFlag is set while the purchase flow runs and cleared once the store answers on
        // the main looper.
        assertTrue(purchase.pendingFlag);
        settle(purchase);
        assertFalse(purchase.pendingFlag);
        // The store holds nothing, so the flow ends without ad removal and the user tag stays
        // Free.
        assertFalse(CounterHelper.isAdRemoved || PrefsHelper.getBooleanPref(purchase, "is_remove_ad"));
        assertEquals("Free", OneSignal.tags.get("user_type"));

        purchase.backLayout.performClick();
        assertTrue(purchase.isFinishing());
        // Leaving this screen only finishes it; no other activity is started.
        assertEquals(null, shadowOf(purchase).getNextStartedActivity());
    }

    @Test
    public void ownedPurchaseIsRestoredAtTheSplashAndLeftOutOfThePurchaseScreen() throws Exception {
        // The purchase is in the store before the splash starts, so the splash is what restores
        // it.
        BillingClient.addPurchase(owned("remove_ads"));
        SplashscreenActivity splash = Robolectric.buildActivity(SplashscreenActivity.class).setup().get();
        settle(splash);
        assertTrue(PrefsHelper.getBooleanPref(splash, "is_remove_ad"));
        assertEquals("Paid", OneSignal.tags.get("user_type"));

        PurchaseActivity purchase = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
        settle(purchase);
        // remove_Ads is missing because it is already owned; the rest keep their order.
        assertEquals(Arrays.asList(main.getString(R.string.all_inclusive), main.getString(R.string.unlimited_counters),
                main.getString(R.string.night_mode)), names(purchase));
    }

    @Test
    public void completedPurchaseSwitchesItsFeatureOnAndRestartsTheAppFromTheSplash() throws Exception {
        PurchaseActivity purchase = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
        settle(purchase);
        // Calls the purchases listener directly with response code 0, the Play Billing OK code,
        // and a new, not yet acknowledged night_mode purchase.
        purchase.billingManager.billingClient.purchasesUpdatedListener.onBillingResult(new BillingResult(0), Collections.singletonList(
                new Purchase("{\"productIds\": [\"night_mode\"], \"purchaseState\": 1, \"acknowledged\": false, \"purchaseToken\": \"t1\"}")));
        settle(purchase);
        assertTrue(CounterHelper.isNightMode && PrefsHelper.getBooleanPref(purchase, "is_night_mode"));

        // After the feature is switched on, a dialog asks to restart the app.
        AlertDialog restart = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(restart).contains(purchase.getString(R.string.purchase_restart)));
        restart.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button's click reaches its listener through the main looper, so it is idled
        // first.
        shadowOf(Looper.getMainLooper()).idle();
        Intent splash = shadowOf(purchase).getNextStartedActivity();
        assertEquals(SplashscreenActivity.class.getName(), splash.getComponent().getClassName());
        // Exact equality also proves no other flag is set; these two flags replace the whole task
        // with the splash.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, splash.getFlags());
    }
}
