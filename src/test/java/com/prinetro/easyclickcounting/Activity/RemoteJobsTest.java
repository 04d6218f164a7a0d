/*
 * Tests that values served as remote config change what the main and more-apps screens show, and
 * that opened push notifications lead the app to the right screen or action. Each test first
 * writes inputs, with config for remote values or open for a notification. It then builds the main
 * activity with openMain, so its start and resume read those inputs. settle runs delayed work and
 * lays the window out, so dialogs, fragments and list rows exist before the checks. clear resets
 * the system property, the stored notification model and the AdConfig and AdState statics after
 * each test, so no test sees another's values.
 */
package com.prinetro.easyclickcounting.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.ads.AdState;
import app.config.AdConfig;

import com.onesignal.OSNotification;
import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OneSignal;
import com.prinetro.easyclickcounting.AppStart;
import com.prinetro.easyclickcounting.R;
import com.prinetro.easyclickcounting.onesignal_notification.NotificationParser;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

/**
 * The jobs driven from outside the app: remote config values (given by the file that
 * remoteconfig.file names) read on the main screen's resume and by the more-apps screen, and
 * opened push notifications passed to the app's own handler.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteJobsTest {

    /**
     * Keys of the per-place ad switch maps; exitAds sets the entry starting with NT1 to "1" and
     * every other entry to "0".
     */
    private static final String[] AD_PLACES = {"FS1 splash screen fs", "FS2 counter screen back fs", "BN1 splash screen banner",
            "BN2 counter screen banner", "BN3 edit screen banner", "BN4 full screen banner", "BN5 main screen banner",
            "BN6 statistics screen banner", "NT1 exit native", "AO1 common app open"};

    /**
     * Gives each test a fresh directory that JUnit deletes afterwards, so config files from one
     * test are never read by another.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Starts made from the application context, not from an activity, are recorded on
     * shadowOf(app), which is how notification starts are checked.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void clear() {
        // Without this, a later test that writes no config would still read the file named by the
        // previous test.
        System.clearProperty("remoteconfig.file");
        // A leftover model would make the next main screen act on a notification that test never
        // opened.
        NotificationParser.setNotificationModel(null);
        AdConfig.networkStatus = 0;
        AdConfig.exitNativeStatus = 0;
        AdConfig.individualExitNativeStatus = 0;
        AdState.exitAdLoaded = false;
    }

    /** Serves the values of json (quotes may be written ' here) as the remote config. */
    private void config(String json) throws Exception {
        // newFile makes a new, uniquely named empty file on every call, so calling config twice
        // leaves the property on the latest file.
        File file = folder.newFile();
        // JSONObject parsing accepts single-quoted strings and toString writes standard JSON, so
        // {'a': '1'} is stored as {"a":"1"}.
        Files.write(file.toPath(), new JSONObject(json).toString().getBytes(StandardCharsets.UTF_8));
        // The property is set only after the file is fully written, so a reader never finds a
        // partial file.
        System.setProperty("remoteconfig.file", file.getPath());
    }

    private static void settle(Activity activity) {
        // Advancing the looper clock by a second runs posts delayed up to that long;
        // AppStart.settle then runs what they queued and lays the window out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppStart.settle(activity);
    }

    private MainActivity openMain() {
        // setup drives create, start, resume and making the window visible, so the resume-time
        // config read and any notification handling happen here.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(main);
        return main;
    }

    /** The shown dialog that has text among its visible texts, or null. */
    private static Dialog dialogWith(String text) {
        // The shown-dialogs list may still hold dialogs dismissed since, so isShowing keeps only
        // the ones on screen now.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // skip is null so the whole dialog tree is searched, and contains needs the full text
            // of one TextView to match exactly.
            if (dialog.isShowing() && AppStart.visibleTexts(dialog.getWindow().getDecorView(), null).contains(text)) {
                return dialog;
            }
        }
        return null;
    }

    private static void open(String type, String title) throws Exception {
        // Calls the opened handler directly, as a tap on the notification would; type picks the
        // action and title carries its argument, such as the URL for link or the text for message.
        OneSignal.notificationOpenedHandler.notificationOpened(new OSNotificationOpenedResult(new OSNotification(
                new JSONObject().put("type", type).put("title", title))));
    }

    @Test
    public void updatesAboveVersionNineShowTypeOneDismissableAndTypeTwoBlocking() throws Exception {
        // Codes 10 and 11 are expected to show and 9 not; update_type 1 must be cancelable and
        // update_type 2 must not.
        config("{'update_1': {'update': ["
                + "{'version_code': '10', 'update_type': '1', 'update_title': 'Fresh', 'update_text': 'New look'},"
                + "{'version_code': '11', 'update_type': '2', 'update_title': 'Needed', 'update_text': 'Old one stops'},"
                + "{'version_code': '9', 'update_type': '1', 'update_title': 'Same', 'update_text': 'Nothing new'}]}}");
        MainActivity main = openMain();

        assertNull(dialogWith("Same"));
        assertTrue(shadowOf(dialogWith("Fresh")).isCancelable());
        AlertDialog needed = (AlertDialog) dialogWith("Needed");
        assertFalse(shadowOf(needed).isCancelable());
        // Dialog button clicks reach their listener through a message on the main looper, so idle
        // is needed before the started activity is recorded.
        needed.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=" + main.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void enabledTransferShowsItsDialogWhoseInstallOpensTheLink() throws Exception {
        // The entry with enable '0' is the control that must never reach the screen.
        config("{'transfer_1': {'transfer': ["
                + "{'enable': '1', 'transfer_title': 'Try Notes', 'transfer_text': 'Our new app', 'link': 'https://example.com/notes'},"
                + "{'enable': '0', 'transfer_title': 'Hidden', 'transfer_text': 'Not now', 'link': 'https://example.com/old'}]}}");
        MainActivity main = openMain();

        assertNull(dialogWith("Hidden"));
        Dialog transfer = dialogWith("Try Notes");
        // btn_sub is the install button; its click must both dismiss the dialog and start a view
        // of the entry's link.
        transfer.findViewById(R.id.btn_sub).performClick();
        assertFalse(transfer.isShowing());
        assertEquals("https://example.com/notes", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void aTransferLinkNoInstalledAppOpensLeavesTheMainScreenOpen() throws Exception {
        config("{'transfer_1': {'transfer': [{'enable': '1', 'transfer_title': 'Try Notes', 'transfer_text': 'Our new app', 'link': 'https://example.com/notes'}]}}");
        MainActivity main = openMain();
        // With activity checks on, starting an intent that no installed activity handles throws;
        // the click must not throw, and the main screen must stay open.
        shadowOf(app).checkActivities(true);

        dialogWith("Try Notes").findViewById(R.id.btn_sub).performClick();
        assertFalse(main.isFinishing());
    }

    /** Ad settings with only the exit native ad on, and the given "exitads" entries. */
    private void exitAds(JSONArray entries) throws Exception {
        JSONObject places = new JSONObject();
        for (String place : AD_PLACES) {
            // For example, "NT1 exit native" maps to "1" and "BN5 main screen banner" to "0".
            places.put(place, place.startsWith("NT1") ? "1" : "0");
        }
        // The same place map serves both adshideshow and adsindividualnwetwork, and adsnetwork
        // status "1" turns the ad network on.
        config(new JSONObject()
                .put("ads_setting_1", new JSONObject().put("adsnetwork", new JSONArray().put(new JSONObject().put("status", "1")))
                        .put("adshideshow", new JSONArray().put(places)).put("adsindividualnwetwork", new JSONArray().put(places)))
                .put("exit_native_ads_1", new JSONObject().put("exitads", entries)).toString());
    }

    @Test
    public void adSettingsTurnBackIntoTheExitDialogWithItsNativeAdFrame() throws Exception {
        // One exitads entry with status "1" is expected to set AdConfig.exitNativeStatus to 1.
        exitAds(new JSONArray().put(new JSONObject().put("status", "1")));
        MainActivity main = openMain();
        assertEquals(1, AdConfig.networkStatus);
        assertEquals(1, AdConfig.exitNativeStatus);

        main.onBackPressed();
        // Settling lays the exit dialog out so its adFrame view can be found.
        settle(main);
        assertTrue(main.exitAlertDialog.isShowing());
        assertNotNull(main.exitAlertDialog.findViewById(R.id.adFrame));
        main.exitAlertDialog.findViewById(R.id.btnYes).performClick();
        settle(main);
        assertTrue(main.isFinishing());
    }

    @Test
    public void anEmptyExitAdListLeavesBackToTheDoublePressExit() throws Exception {
        // With no exitads entry the exit native ad stays off, so back is expected to fall back to
        // the double-press exit.
        exitAds(new JSONArray());
        MainActivity main = openMain();

        main.onBackPressed();
        settle(main);
        // The app_exit text is looked for as a view inside the main window.
        assertTrue(AppStart.visibleTexts(main.getWindow().getDecorView(), null).contains(main.getString(R.string.app_exit)));
    }

    @Test
    public void moreAppsListsTheConfiguredAppsAndOpensTheInstalledOneOrTheLink() throws Exception {
        // The first entry uses this app's own package name, so it counts as installed; the second
        // package is not installed.
        config("{'moreapp_1': {'moreapp': ["
                + "{'appName': 'Counter', 'appDesc': 'This one', 'appPackageName': '" + app.getPackageName() + "', 'appShortUrl': 'https://example.com/counter'},"
                + "{'appName': 'Notes', 'appDesc': 'Write it down', 'appPackageName': 'com.example.notes', 'appShortUrl': 'https://example.com/notes'}]}}");
        MainActivity main = openMain();
        // Tab 2 holds the settings fragment; passing false skips the page animation, so the tab is
        // current at once.
        main.homeViewPager.setCurrentItem(2, false);
        settle(main);
        main.settingFragment.rootView.findViewById(R.id.btn_Moreapps).performClick();
        // Building MoreappActivity from the recorded intent passes on whatever extras the main
        // screen put in.
        MoreappActivity more = Robolectric.buildActivity(MoreappActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        settle(more);

        assertEquals(View.GONE, more.progressLayout.getVisibility());
        List<String> texts = AppStart.visibleTexts(more.moreAppRecycler, null);
        assertTrue(texts.contains("Counter") && texts.contains("Write it down"));
        more.moreAppRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping the installed app starts its launch screen, which for this app is
        // SplashscreenActivity.
        assertEquals(SplashscreenActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
        more.moreAppRecycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The app that is not installed opens its appShortUrl instead.
        assertEquals("https://example.com/notes", shadowOf(more).getNextStartedActivity().getDataString());
        // with no app for the link the tap opens nothing
        shadowOf(app).checkActivities(true);
        more.moreAppRecycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertNull(shadowOf(more).getNextStartedActivity());
    }

    @Test
    public void openedNotificationsStartTheAppAndTheMainScreenActsOnThem() throws Exception {
        open("share", "");
        // The handler starts the app from the application context, so the start is recorded on the
        // application.
        assertEquals(SplashscreenActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        MainActivity main = openMain();
        // The share action goes through a chooser, so the share intent itself sits in its
        // EXTRA_INTENT.
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(main.getString(R.string.shareapp_msg), share.getStringExtra(Intent.EXTRA_TEXT));
        // The model is cleared once acted on, so the next main screen in this test does not repeat
        // the share.
        assertNull(NotificationParser.getNotificationModel());

        open("link", "https://example.com/news");
        main = openMain();
        assertEquals("https://example.com/news", shadowOf(main).getNextStartedActivity().getDataString());

        open("rate", "");
        // A rate notification shows ratingDialog as a fragment, so isAdded tells whether it is
        // shown.
        assertTrue(openMain().ratingDialog.isAdded());

        open("message", "Happy counting!");
        openMain();
        assertNotNull(dialogWith("Happy counting!"));

        // A purchase notification opens the purchase screen, whose back leads to the main screen.
        open("purchase", "");
        // A purchase notification starts PurchaseActivity instead of the splash; it is built from
        // that recorded intent.
        PurchaseActivity purchase = Robolectric.buildActivity(PurchaseActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        settle(purchase);
        purchase.backLayout.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(purchase).getNextStartedActivity().getComponent().getClassName());
        assertTrue(purchase.isFinishing());
    }

    @Test
    public void aLinkNoInstalledAppOpensLeavesTheMainScreenOpen() throws Exception {
        open("link", "https://example.com/news");
        // Checks are turned on before the main screen reads the link, so opening it fails inside
        // the app.
        shadowOf(app).checkActivities(true);

        assertFalse(openMain().isFinishing());
        // The model is cleared even when the link could not be opened.
        assertNull(NotificationParser.getNotificationModel());
    }
}
