/*
 * Runs the app's main screen: a three-page pager for home, categories and settings, a horizontal
 * strip of tags, a toolbar that switches between a normal state and a counter-selection state, and
 * an exit dialog that can carry a native ad. onCreate must run first. It builds the exit dialog
 * and its binding, seeds default tags and a first counter into an empty repository, wires the
 * fragments through static callback fields and loads the tags sorted by position. Each onResume
 * then re-reads prefs, queries purchases when online, shows or loads remote-config update and
 * transfer notices, and may load a banner. Back leaves the selection state first; otherwise it
 * goes through the exit-ad check or a double-press exit.
 */
package com.prinetro.easyclickcounting.Activity;

import app.listeners.MainListUpdater;
import app.listeners.LayoutToggleListener;
import app.listeners.SortDialogClickListener;
import app.listeners.DeleteDialogAction;
import app.listeners.ActionClickListener;
import app.listeners.MultiActionClickListener;
import app.listeners.ResetCountersAction;
import app.listeners.MainEditAction;
import app.listeners.MainHistoryAction;
import app.listeners.ShareAction;
import app.listeners.AppHelpers;
import app.listeners.UpdateFetchCallback;
import app.listeners.TransferFetchCallback;
import app.listeners.MainPurchaseListener;
import app.listeners.IgnoreBackKeyListener;
import app.listeners.MainPageChangeListener;
import app.listeners.MainDialogDismissListener;
import app.listeners.TagModelPositionComparator;
import app.listeners.MainDialogFinishAffinityListener;
import app.listeners.OpenUrlClickListener;
import app.listeners.TagSelectionCallback;
import app.listeners.MainActivityRef;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.adapters.MainPagerAdapter;
import app.adapters.TagListAdapter;
import app.adapters.CounterAdapter;

import app.database.CounterRepository;
import app.dialogs.SelectedTagSheet;
import app.dialogs.TagListFragment;
import app.dialogs.HomeContainerFragment;
import app.dialogs.RatingSheet;
import app.dialogs.SettingsFragment;
import app.billing.BillingConnector;
import app.helpers.AdBanner;
import app.helpers.BannerAdListener;
import app.helpers.CounterHelper;
import app.helpers.PrefsHelper;
import app.helpers.DebouncedClickListener;
import app.helpers.SnackbarHelper;
import app.helpers.DismissOnClickListener;
import app.helpers.NativeAdListener;
import app.callbacks.AdsCallback;
import app.callbacks.TagCallback;
import app.callbacks.ActivityCallback;
import app.callbacks.CountCallback;
import androidx.appcompat.app.AppCompatActivity;
import app.binding.ExitBinding;
import app.views.ViewFinder;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import app.config.AdConfig;
import app.helpers.AdsConfigLoader;
import app.ads.AdState;
import ads.internal.ColorTinter;

import com.android.billingclient.api.Purchase;
import com.prinetro.easyclickcounting.R;
import com.prinetro.easyclickcounting.Pojo.TagModel;
import com.prinetro.easyclickcounting.Pojo.Transfer;
import com.prinetro.easyclickcounting.Pojo.Update;
import com.prinetro.easyclickcounting.onesignal_notification.NotificationParser;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.tabs.TabLayout;
import com.onesignal.OneSignal;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity implements View.OnClickListener, ActivityCallback, CountCallback, AdsCallback, TagCallback {
    /**
     * When true, back restores the normal toolbar instead of exiting, and the volume keys go to
     * the home fragment if the "is_usevolume" pref is on.
     */
    public static boolean isSelectMode = false;
    /**
     * Set by the snackbar's undo action. The save button reads it to decide whether a pending
     * reset still has to be applied.
     */
    public static boolean isUndoPressed = false;
    /**
     * Id of the tag whose counters are shown. It comes from the "tid" intent extra, with 1 as the
     * fallback, and is then used to mark the selected tag and to pick the toolbar title.
     */
    public static int selectedTagId = 1;
    public static int defaultDelay = 500;
    /**
     * onCreate and sortTags replace this with a new list from the repository rather than refilling
     * it, so any object given the list earlier keeps the list object it received.
     */
    public static ArrayList<TagModel> tagList = new ArrayList<>();
    /**
     * True from onCreate until onStop.
     */
    public static boolean isVisible = false;
    public ImageView listIcon;
    public LinearLayout moreButton;
    public LinearLayout listButton;
    public LinearLayout sortButton;
    public LinearLayout shareButton;
    public LinearLayout deleteButton;
    public LinearLayout optionLayout;
    public LinearLayout statisticButton;
    public LinearLayout resetButton;
    public LinearLayout editButton;
    public LinearLayout closeButton;
    public LinearLayout selectAllButton;
    public LinearLayout saveDataButton;
    public RelativeLayout mainLayout;
    public TextView titleView;
    public CounterRepository tagRepository;
    /**
     * Name of the tag that matches selectedTagId, set by sortTags. It is shown by
     * setTitleText("title") and sent out by the broadcast receiver.
     */
    public String title;
    public SelectedTagSheet selectedTagSheet;
    /**
     * Built once in onCreate with a 1000 ms duration and an undo action. The save button dismisses
     * it if it is still up.
     */
    public Snackbar undoSnackbar;
    public CounterHelper counterHelper;
    public ViewPager homeViewPager;
    public TabLayout tabLayout;
    public MainPagerAdapter pagerAdapter;
    public HomeContainerFragment homeFragment;
    public TagListFragment categoryFragment;
    public SettingsFragment settingFragment;
    public RecyclerView categoryList;
    public TagListAdapter categoryAdapter;
    public RatingSheet ratingDialog;
    /**
     * Dismissed in onPause whenever it is set.
     */
    public AlertDialog currentDialog;
    public FirebaseRemoteConfig remoteConfig;
    public ExitBinding exitBinding;
    public AlertDialog exitAlertDialog;
    /**
     * When either list holds entries on resume, its dialogs are shown. When it is empty, a
     * remote-config load starts with a callback bound to this activity.
     */
    public ArrayList<Update> updates = new ArrayList<>();
    public ArrayList<Transfer> transfers = new ArrayList<>();
    public ArrayList<String> proFeatureTitles = new ArrayList<>();
    public ArrayList<String> proFeatureDescriptions = new ArrayList<>();
    public BillingConnector billingClient;
    /**
     * pendingBilling records that the purchase query was skipped because the billing client was
     * not yet connected.
     */
    public boolean pendingBilling, isExitAdShown = false, isListReady, isTabsReady;
    public List<Purchase> purchases;
    /**
     * Indexed in the same order as the pages added to the pager: home, categories, settings.
     */
    public final int[] tabIcons = {
            R.drawable.ic_home_b,
            R.drawable.ic_category_b,
            R.drawable.ic_setting_b
    };
    /**
     * True only for 2000 ms after a first back press reaches handleBackExit.
     */
    public boolean exitPressedOnce = false;

    /**
     * onCreate always builds exitAlertDialog, so in practice this takes the show branch. When it
     * does build a dialog, that dialog is cancelable and, once Yes dismisses it, finishes the whole
     * task, unlike the non-cancelable one built in onCreate, which finishes only this activity.
     */
    public static void showExitDialog(final MainActivity activity) {

        // On this branch the dialog is only created. It is not shown during this call.
        if (activity.exitAlertDialog == null) {
            AlertDialog.Builder cd = new AlertDialog.Builder(activity, R.style.RoundedCornersDialogExit);
            cd.setCancelable(true);
            cd.setOnDismissListener(new MainDialogFinishAffinityListener(activity));
            activity.exitAlertDialog = cd.create();
        } else {
            activity.exitAlertDialog.show();
            // 0.75 on the 0 to 1 dim scale strongly darkens the screen behind the dialog.
            WindowManager.LayoutParams lp = activity.exitAlertDialog.getWindow().getAttributes();
            lp.dimAmount = 0.75f;
            activity.exitAlertDialog.getWindow().setAttributes(lp);
        }
        // loadExitNativeAd also attaches the exit layout to exitAlertDialog, so a dialog built on
        // the first branch gets its content here.
        if (!AdState.exitAdLoaded) {
            activity.loadExitNativeAd();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isVisible = true;
        // The theme must be applied before setContentView so the inflated layout resolves the
        // right theme attributes. The light status bar flag exists from API 23 and makes the
        // status bar icons dark over the light theme.
        if (PrefsHelper.getBooleanPref(this, "dark_mode")) {
            setTheme(R.style.DarkThem);

        } else {
            setTheme(R.style.AppTheme);
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        setContentView(R.layout.activity_main);
        // A fresh instance has no dialog at this point. This one is not cancelable, so touches
        // outside it do not close it, and it carries a key listener and a dismiss listener.
        if (exitAlertDialog == null) {
            AlertDialog.Builder cd = new AlertDialog.Builder(MainActivity.this, R.style.RoundedCornersDialogExit);
            cd.setCancelable(false);
            cd.setOnKeyListener(new IgnoreBackKeyListener());
            cd.setOnDismissListener(new MainDialogDismissListener(this));
            exitAlertDialog = cd.create();
        }
        isExitAdShown = false;
        // Inflated without a parent. It becomes the dialog's content when loadExitNativeAd calls
        // setView.
        View exitView = getLayoutInflater().inflate(R.layout.dialog_exit_native, null, false);
        CardView adCard = requireChildView(exitView, R.id.adCard);
        FrameLayout adFrame = requireChildView(exitView, R.id.adFrame);
        TextView btnNo = requireChildView(exitView, R.id.btnNo);
        TextView btnYes = requireChildView(exitView, R.id.btnYes);
        ProgressBar pbNative = requireChildView(exitView, R.id.pbNative);
        // The root is cast to LinearLayout, so the exit layout's root must be one or this throws
        // ClassCastException.
        exitBinding = new ExitBinding((LinearLayout) exitView, adCard, adFrame, btnNo, btnYes, pbNative);
        // Both exit buttons are wired with code 1, each on its own listener class.
        exitBinding.btnNo.setOnClickListener(new ActionClickListener(this, 1));
        exitBinding.btnYes.setOnClickListener(new MultiActionClickListener(this, 1));
        // This needs both exitBinding and exitAlertDialog, so it runs only after both are built
        // above. It requests the ad if ads are enabled and sets the dialog's content.
        loadExitNativeAd();
        new Configuration(getResources().getConfiguration());

        // Register the receiver for "HomeFragmentAction" with the local broadcaster
        LocalBroadcastManager.getInstance(this).registerReceiver(localBroadcastReceiver, new IntentFilter("HomeFragmentAction"));
        titleView = (TextView) findViewById(R.id.txt_title);
        tabLayout = (TabLayout) findViewById(R.id.home_tl);
        homeViewPager = (ViewPager) findViewById(R.id.home_vp);
        listButton = (LinearLayout) findViewById(R.id.btn_list);
        sortButton = (LinearLayout) findViewById(R.id.btn_sort);
        selectAllButton = (LinearLayout) findViewById(R.id.btn_select_all);
        saveDataButton = (LinearLayout) findViewById(R.id.ic_save_data);
        listIcon = (ImageView) findViewById(R.id.icon_list);
        ImageView moreIcon = (ImageView) findViewById(R.id.icon_more);
        ImageView selectAllIcon = (ImageView) findViewById(R.id.icon_select_all);
        moreButton = (LinearLayout) findViewById(R.id.btn_more);
        mainLayout = (RelativeLayout) findViewById(R.id.relmain);
        closeButton = (LinearLayout) findViewById(R.id.btn_close);
        optionLayout = (LinearLayout) findViewById(R.id.lin_option);
        deleteButton = (LinearLayout) findViewById(R.id.btn_delete);
        resetButton = (LinearLayout) findViewById(R.id.btn_reset);
        editButton = (LinearLayout) findViewById(R.id.btn_edit);
        statisticButton = (LinearLayout) findViewById(R.id.btn_stastic);
        shareButton = (LinearLayout) findViewById(R.id.btn_share);
        categoryList = (RecyclerView) findViewById(R.id.rv_category);
        // The repository must exist before the empty-repository seeding and the tag load further
        // down.
        tagRepository = new CounterRepository(this);
        counterHelper = new CounterHelper();
        ratingDialog = new RatingSheet();

        Intent intent = getIntent();
        if (intent != null) {
            // If the extra is missing, the id falls back to 1.
            selectedTagId = intent.getIntExtra("tid", 1);
        }
        // A pending notification is acted on once: every handled type clears the shared model
        // afterwards. An unknown type leaves the model set.
        if (NotificationParser.getNotificationModel() != null) {
            switch (NotificationParser.getNotificationModel().getType()) {
                case "share":
                    // Any failure to open the share chooser is swallowed, so startup continues.
                    try {
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.shareapp_msg));
                        startActivity(Intent.createChooser(shareIntent, "Choose one"));
                    } catch (Exception ignored) {
                    }
                    NotificationParser.setNotificationModel(null);
                    break;
                case "link":
                    // For "link" notifications the title field carries the address. A missing
                    // browser is ignored.
                    Uri uri = Uri.parse(NotificationParser.getNotificationModel().getTitle());
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(browserIntent);
                    } catch (ActivityNotFoundException ignored) {
                    }
                    NotificationParser.setNotificationModel(null);
                    break;
                case "rate":
                    // isAdded guards against adding the same sheet fragment twice.
                    if (!ratingDialog.isAdded() && ratingDialog != null) {
                        ratingDialog.show(getSupportFragmentManager(), "Ratting_bottom_sheet_dialog");
                    }
                    NotificationParser.setNotificationModel(null);
                    break;
                case "message":
                    // A plain message dialog: the cancel button is hidden and OK only dismisses
                    // it.
                    Dialog messageDialog = new Dialog(this);
                    messageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    messageDialog.setCancelable(true);
                    messageDialog.setContentView(R.layout.rate_ans_dialog);
                    TextView messageCancel = messageDialog.findViewById(R.id.btn_can);
                    TextView messageOk = messageDialog.findViewById(R.id.btn_sub);
                    TextView messageText = messageDialog.findViewById(R.id.txt_disc);
                    messageText.setVisibility(View.VISIBLE);
                    messageText.setText(NotificationParser.getNotificationModel().getTitle());
                    messageCancel.setVisibility(View.GONE);
                    messageOk.setText(getResources().getString(R.string.ok));
                    messageOk.setOnClickListener(new DismissOnClickListener(messageDialog));
                    messageDialog.show();
                    NotificationParser.setNotificationModel(null);
                    break;
            }
        }

        // Titles and descriptions are paired by index, four of each, in the same product order.
        proFeatureTitles.add(getResources().getString(R.string.all_inclusive));
        proFeatureTitles.add(getResources().getString(R.string.remove_Ads));
        proFeatureTitles.add(getResources().getString(R.string.unlimited_counters));
        proFeatureTitles.add(getResources().getString(R.string.night_mode));

        proFeatureDescriptions.add(getResources().getString(R.string.pro_dis_1));
        proFeatureDescriptions.add(getResources().getString(R.string.pro_dis_2));
        proFeatureDescriptions.add(getResources().getString(R.string.pro_dis_3));
        proFeatureDescriptions.add(getResources().getString(R.string.pro_dis_4));

        // First run only. Each insert reads "indexPos", uses it as the tag's position and stores
        // it plus one. With no stored pref, the four tags get positions 0, 1, 2 and 3, and
        // "indexPos" ends at 4.
        if (tagRepository.getAllTags().size() == 0) {
            int allPos = PrefsHelper.getIntPref(this, "indexPos", 0);
            tagRepository.insertTag(getResources().getString(R.string.all_counter), allPos);
            PrefsHelper.putIntPref(this, "indexPos", allPos + 1);

            int gamesPos = PrefsHelper.getIntPref(this, "indexPos", 0);
            tagRepository.insertTag(getResources().getString(R.string.games), gamesPos);
            PrefsHelper.putIntPref(this, "indexPos", gamesPos + 1);

            int sportPos = PrefsHelper.getIntPref(this, "indexPos", 0);
            tagRepository.insertTag(getResources().getString(R.string.sport), sportPos);
            PrefsHelper.putIntPref(this, "indexPos", sportPos + 1);

            int healthPos = PrefsHelper.getIntPref(this, "indexPos", 0);
            tagRepository.insertTag(getResources().getString(R.string.health), healthPos);
            PrefsHelper.putIntPref(this, "indexPos", healthPos + 1);

            // Locale.US keeps the digits and separators fixed whatever the device language. The
            // same timestamp is passed for both date arguments of the first counter.
            String date = AppHelpers.formatDate(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US));

            tagRepository.insertCounter(getResources().getString(R.string.counter_1), date, date, "0", 0, 1, 1, "#8c47fb", "", "", "5 -5");
        }

        // Snackbar.make accepts a custom duration in milliseconds, so 1000 keeps undo available
        // for one second.
        undoSnackbar = Snackbar.make(mainLayout, getResources().getString(R.string.undo_count), 1000);

        // Reaches into the snackbar view. Child 0 must be a SnackbarContentLayout or this cast
        // throws, and its message view is recolored white.
        TextView snackbarText = ((TextView) ((SnackbarContentLayout) ((ViewGroup) undoSnackbar
                .getView()).getChildAt(0)).getMessageView());
        snackbarText.setTextColor(Color.WHITE);
        undoSnackbar.setAction(getResources().getString(R.string.undo), new UndoResetClickListener());
        int color = MainActivity.this.getResources().getColor(R.color.setting_text);
        undoSnackbar.setActionTextColor(color);
        // The sheet receives whatever tagList object exists at this moment, before the list is
        // reloaded below.
        selectedTagSheet = new SelectedTagSheet(tagList);
        // The list icon mirrors the "is_list_recycl" pref: ic_list when true and ic_gid otherwise.
        // The same choice repeats wherever the toolbar leaves the selection state.
        if (PrefsHelper.getBooleanPref(this, "is_list_recycl")) {
            listIcon.setImageResource(R.drawable.ic_list);
        } else {
            listIcon.setImageResource(R.drawable.ic_gid);
        }
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), this);
        // These are static assignments, so the most recently created activity is the one the home
        // fragment calls back. They are set before the fragment is constructed.
        HomeContainerFragment.activityCallback = this;
        HomeContainerFragment.countCallback = this;
        HomeContainerFragment.adsCallback = this;
        homeFragment = new HomeContainerFragment();
        categoryFragment = new TagListFragment();
        categoryFragment.tagCallback = this;
        settingFragment = new SettingsFragment();

        // The call order fixes the page indices, 0 home, 1 categories and 2 settings, which
        // selectTab and the "theme_changed" jump rely on.
        pagerAdapter.addFragment(homeFragment, getResources().getString(R.string.home), tabIcons[0]);
        pagerAdapter.addFragment(categoryFragment, getResources().getString(R.string.category), tabIcons[1]);
        pagerAdapter.addFragment(settingFragment, getResources().getString(R.string.setting), tabIcons[2]);

        homeViewPager.setAdapter(pagerAdapter);
        tabLayout.setTabRippleColor(null);
        // setupWithViewPager builds the tabs from the adapter, so the custom tab views from
        // selectTab must be applied after it.
        tabLayout.setupWithViewPager(homeViewPager);
        selectTab(0);
        homeViewPager.addOnPageChangeListener(new MainPageChangeListener(this));


        // Opens the settings page, index 2, when the activity is launched with the "theme_changed"
        // action.
        if (getIntent().getAction() != null && getIntent().getAction().equals("theme_changed")) {
            homeViewPager.setCurrentItem(2);
        }


        // The cast requires getAllTags to return an ArrayList. The comparator orders the list by
        // position.
        tagList = (ArrayList<TagModel>) tagRepository.getAllTags();
        Collections.sort(tagList, new TagModelPositionComparator());

        // Marks every tag whose id equals selectedTagId with 1 and all others with 0. If no id
        // matches, no tag is marked.
        for (int k = 0; k < tagList.size(); k++) {
            if (tagList.get(k).getId() == selectedTagId) {
                tagList.get(k).setSelected(1);

            } else {
                tagList.get(k).setSelected(0);
            }
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        categoryList.setLayoutManager(linearLayoutManager);
        categoryAdapter = new TagListAdapter(this, tagList);
        categoryList.setAdapter(categoryAdapter);
        // Selection in the tag strip, changes from the categories page and choices in the tag
        // sheet all call back into this activity through these wrappers.
        categoryAdapter.listener = new TagSelectionCallback(this);
        categoryFragment.tagChangeListener = new MainListUpdater(this);
        selectedTagSheet.listener = new MainActivityRef(this);
        listButton.setOnClickListener(new LayoutToggleListener(this));
        sortButton.setOnClickListener(new SortDialogClickListener(this));
        // onClick handles only these four buttons; the others get their own listener objects.
        selectAllButton.setOnClickListener(this);
        saveDataButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        deleteButton.setOnClickListener(new DeleteDialogAction(this));
        resetButton.setOnClickListener(new ResetCountersAction(this));
        editButton.setOnClickListener(new MainEditAction(this));
        statisticButton.setOnClickListener(new MainHistoryAction(this));
        shareButton.setOnClickListener(new ShareAction(this));
    }

    // Finds a view of the exit dialog layout, failing the same way generated view binding does
    @SuppressWarnings("unchecked")
    private static <T extends View> T requireChildView(View root, int id) {
        // The cast is unchecked here. A view of the wrong type fails with ClassCastException where
        // the result is assigned.
        View child = ViewFinder.findChildViewById(root, id);
        if (child == null) {
            // getResourceName turns the id into its resource name for the exception message.
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return (T) child;
    }

    @Override
    public final void onDestroy() {
        // Releases the banner and unregisters the receiver registered in onCreate before the
        // activity is torn down.
        AdBanner.destroyBanner();
        // Unregister the receiver from the local broadcaster
        LocalBroadcastManager.getInstance(this).unregisterReceiver(localBroadcastReceiver);
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The upgrade button shows only while the "is_all_include" pref is false.
        if (!PrefsHelper.getBooleanPref(this, "is_all_include")) {
            moreButton.setVisibility(View.VISIBLE);
        } else
            moreButton.setVisibility(View.GONE);
        // Refreshes tagList and the title on every return to this screen.
        sortTags();
        if (PrefsHelper.getBooleanPref(this, "is_keepscreenOn")) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // Offline, billing is skipped. Online, a new connector is made on each resume; if it is
        // not connected right away, the query is not run and pendingBilling is set.
        if (CounterHelper.isNetworkAvailable()) {
            billingClient = new BillingConnector(this, new MainPurchaseListener(this));
            if (billingClient.connected) {
                billingClient.queryInAppPurchases();
            }
            else {
                pendingBilling = true;
            }
        }
        // fetch() is not awaited, so activate() applies whatever fetched values are already
        // stored. With the 3600-second minimum interval, fetches within an hour reuse the stored
        // values. The callback runs later on this activity.
        if (updates != null && updates.size() > 0) {
            showUpdateDialogs();
        } else {
            updates.clear();
            FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
            settingsBuilder.minimumFetchIntervalInSeconds = 3600L;
            FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings(settingsBuilder);
            mFirebaseRemoteConfig.setConfigSettings(configSettings);
            mFirebaseRemoteConfig.fetch();
            mFirebaseRemoteConfig.activate().addOnCompleteListener(this, new UpdateFetchCallback(this, mFirebaseRemoteConfig));
        }
        // Same load pattern as the update notices, with the transfer callback.
        if (transfers != null && transfers.size() > 0) {
            showTransferDialogs();
        } else {
            transfers.clear();
            FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
            settingsBuilder.minimumFetchIntervalInSeconds = 3600L;
            FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings(settingsBuilder);
            mFirebaseRemoteConfig.setConfigSettings(configSettings);
            mFirebaseRemoteConfig.fetch();
            mFirebaseRemoteConfig.activate().addOnCompleteListener(this, new TransferFetchCallback(this, mFirebaseRemoteConfig));
        }
        // The ad switches ("ads_setting_1") come from the values activated above.
        FirebaseRemoteConfig adsRemoteConfig = FirebaseRemoteConfig.getInstance();
        // The completion listener runs later on the main thread, so the AdConfig values tested
        // just below are the ones loaded before this resume.
        adsRemoteConfig.activate().addOnCompleteListener(this, new AdsConfigLoader(adsRemoteConfig));
        // Ad type 9 loads the banner only when individualMainBannerStatus is 1. Type 1 loads it
        // unconditionally, and any other type loads nothing.
        if (!CounterHelper.isAdRemoved && CounterHelper.isNetworkAvailable() && AdConfig.networkStatus != 0 && AdConfig.mainBannerStatus == 1) {
            if (AdConfig.networkStatus == 9)
                if (AdConfig.individualMainBannerStatus == 1)
                    loadBannerAd();
            if (AdConfig.networkStatus == 1)
                loadBannerAd();

        }
        // Logs the ad-removed flag on every resume.
        Log.e("TAG", "onResume: " + CounterHelper.isAdRemoved);
    }


    // ---------------- Broadcast ----------------

    public final BroadcastReceiver localBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Rebroadcasts as "MainActivityAction" with the current title whenever a
            // "HomeFragmentAction" arrives.
            LocalBroadcastManager.getInstance(MainActivity.this).sendBroadcast(new Intent("MainActivityAction").putExtra("title_name", title));
        }
    };


    // ---------------- Exit Ad ----------------

    public final void loadExitNativeAd() {
        // A native ad is requested only when ColorTinter.isEnabled returns true. The native-ad
        // callback gets the ad frame, and the ad listener gets the frame and the progress bar.
        if (ColorTinter.isEnabled(this)) {
            String id = getString(R.string.Counter_Exit_native_ad_id);
            FrameLayout container = exitBinding.adFrame;
            ProgressBar progress = exitBinding.pbNative;
            new AdLoader.Builder(this, id)
                    .forNativeAd(new NativeAdListener(this, container))
                    .withAdListener(new BannerAdListener(container, progress))
                    .build()
                    .loadAd(new AdRequest.Builder().build());
        }

        // This runs whether or not an ad was requested, so once the dialog exists it always has
        // the exit layout as its content.
        if (exitAlertDialog != null) {
            exitAlertDialog.setView(exitBinding.root);
        }
    }

    /**
     * Kept in a field because the completion lambda below reads it.
     */
    public final void fetchExitAdConfig() {
        remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        settingsBuilder.minimumFetchIntervalInSeconds = 3600L;
        FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings(settingsBuilder);
        remoteConfig.setConfigSettings(settings);
        remoteConfig.fetch();
        // The loaded status chooses between the ad dialog and the double-press exit, so this back
        // press takes effect only when the load completes.
        remoteConfig.activate().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                String json = remoteConfig.getString("exit_native_ads_1");
                JSONObject ads = new JSONObject();
                try {
                    JSONArray adsArray = new JSONObject(json).getJSONArray("exitads");
                    // Only the last element of the "exitads" array is kept. An empty array leaves
                    // ads without a status, and the catch takes the double-press exit path.
                    for (int i = 0; i < adsArray.length(); i++) {
                        ads = adsArray.getJSONObject(i);
                    }
                    // Status is compared as a string: "1" shows the exit dialog and any other
                    // string goes to the double-press exit. A numeric 1 in the JSON is not equal
                    // to "1" and takes the double-press path. A missing "status" key throws
                    // JSONException and lands in the catch.
                    if (ads.get("status").equals("1")) {
                        showExitDialog(this);
                    } else if (ads.get("status").equals("2")) {
                        handleBackExit();
                    } else {
                        handleBackExit();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    handleBackExit();
                }
            } else {
                // On a failed load only a toast appears. This back press neither exits nor arms
                // the double press.
                Toast.makeText(MainActivity.this, "Fetch failed",
                        Toast.LENGTH_SHORT).show();
            }

        });

    }

    // ---------------- Back & Tabs ----------------

    @Override
    public final void onBackPressed() {
        // Leaving the selection state restores the list icon and hides close. It brings back the
        // upgrade button unless all-inclusive is owned, resets the home counters, zeroes
        // CounterAdapter.resetCounts and reloads the tags.
        if (isSelectMode) {
            if (PrefsHelper.getBooleanPref(this, "is_list_recycl")) {
                listIcon.setImageResource(R.drawable.ic_list);
            } else {
                listIcon.setImageResource(R.drawable.ic_gid);
            }
            closeButton.setVisibility(View.GONE);
            if (!CounterHelper.isAllInclude) {
                moreButton.setVisibility(View.VISIBLE);
            }
            homeFragment.onResetCounters(1);
            Arrays.fill(CounterAdapter.resetCounts, 0);
            sortTags();
        } else {
            // The exit ad path is taken only when ads are enabled, not removed, online and
            // configured. Type 9 also needs individualExitNativeStatus set to 1. Otherwise back
            // falls through to the double-press exit.
            if (ColorTinter.isEnabled(this) && !CounterHelper.isAdRemoved && CounterHelper.isNetworkAvailable() && AdConfig.networkStatus != 0 && AdConfig.exitNativeStatus == 1) {
                if (AdConfig.networkStatus == 9)
                    if (AdConfig.individualExitNativeStatus == 1)
                        fetchExitAdConfig();
                // Types other than 1 and 9 still pass the outer check but call nothing, so such a
                // back press does nothing.
                if (AdConfig.networkStatus == 1)
                    fetchExitAdConfig();
            } else {

                handleBackExit();
            }
        }
    }

    /**
     * Every tab is first redrawn unselected, with its icon from pageIds and a hidden indicator.
     * Then the chosen tab is rebuilt with its highlighted icon and the indicator for its position.
     */
    public final void selectTab(int position) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // Clearing the custom view first detaches the old view before a fresh layout is set.
            tab.setCustomView(null);
            View tabView = LayoutInflater.from(pagerAdapter.context).inflate(R.layout.custom_tab, null);
            ImageView indicator = tabView.findViewById(R.id.tabTextView);
            ((ImageView) tabView.findViewById(R.id.tabImageView)).setImageResource((Integer) pagerAdapter.pageIds.get(i));
            indicator.setImageResource(R.drawable.ic_rectangle_1);
            indicator.setVisibility(View.GONE);
            ((ConstraintLayout) tabView.findViewById(R.id.lin_main)).setBackground(CounterHelper.makeRoundedDrawable(0));
            tab.setCustomView(tabView);
        }
        // position must be 0 to 2. getTabAt returns null outside the tab range, and the next line
        // would then throw.
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        tab.setCustomView(null);
        View tabView = LayoutInflater.from(pagerAdapter.context).inflate(R.layout.custom_tab, null);
        ImageView indicator = tabView.findViewById(R.id.tabTextView);
        indicator.setVisibility(View.VISIBLE);
        ImageView icon = tabView.findViewById(R.id.tabImageView);
        switch (position) {
            case 0:
                icon.setImageResource(R.drawable.ic_home_c);
                indicator.setImageResource(R.drawable.ic_rectangle_1);
                break;
            case 1:
                icon.setImageResource(R.drawable.ic_category_c);
                indicator.setImageResource(R.drawable.ic_rectangle_2);
                break;
            case 2:
                icon.setImageResource(R.drawable.ic_setting_c);
                indicator.setImageResource(R.drawable.ic_rectangle_3);
                break;
        }
        tab.setCustomView(tabView);
    }

    // ---------------- Click Events ----------------

    @Override
    public void onClick(View view) {
        // Switching on view ids lets one listener serve the four buttons registered with this.
        switch (view.getId()) {
            case R.id.btn_more:
                // Opens the purchase screen only when online; otherwise it shows the no-internet
                // snackbar.
                if (CounterHelper.isNetworkAvailable()) {
                    Intent purchaseIntent = new Intent(MainActivity.this, PurchaseActivity.class);
                    startActivity(purchaseIntent);
                } else {
                    SnackbarHelper.showShortSnackbar(this, mainLayout, getString(R.string.no_internet_desc));
                }
                break;
            case R.id.btn_close:
                // The same exit from the selection state as back, without restoring the upgrade
                // button.
                if (PrefsHelper.getBooleanPref(this, "is_list_recycl")) {
                    listIcon.setImageResource(R.drawable.ic_list);
                } else {
                    listIcon.setImageResource(R.drawable.ic_gid);
                }
                closeButton.setVisibility(View.GONE);
                Arrays.fill(CounterAdapter.resetCounts, 0);
                homeFragment.onResetCounters(1);
                sortTags();
                break;
            case R.id.btn_select_all:
                // Works in two presses. While not every item is selected, a press selects all and
                // returns. With every item selected, for example 3 of 3, a press leaves the
                // selection state and hides the select-all and save buttons. If the counter
                // fragment or its adapter is not ready, nothing happens.
                if (homeFragment.counterFragment != null && homeFragment.counterFragment.counterAdapter != null) {
                    int selectCount = homeFragment.counterFragment.counterAdapter.getSelectedCounters().size();
                    int totalCount = homeFragment.counterFragment.counterAdapter.getItemCount();
                    if (selectCount != totalCount) {
                        CounterAdapter adapter = homeFragment.counterFragment.counterAdapter;
                        for (int i = 0; i < adapter.counters.size(); i++) {
                            adapter.counters.get(i).setIs_selected(true);
                        }
                        adapter.notifyDataSetChanged();
                        return;
                    }
                } else {
                    return;
                }
                Arrays.fill(CounterAdapter.resetCounts, 0);
                if (PrefsHelper.getBooleanPref(this, "is_list_recycl")) {
                    listIcon.setImageResource(R.drawable.ic_list);
                } else {
                    listIcon.setImageResource(R.drawable.ic_gid);
                }
                homeFragment.onResetCounters(1);
                sortTags();
                selectAllButton.setVisibility(View.GONE);
                saveDataButton.setVisibility(View.GONE);
                break;
            case R.id.ic_save_data:

                // If the undo snackbar is still up, it is dismissed first. resetCounters runs only
                // when undo was not tapped, since the undo listener sets isUndoPressed.
                if (undoSnackbar != null && undoSnackbar.isShownOrQueued()) {
                    undoSnackbar.dismiss();
                    if (!isUndoPressed) {
                        homeFragment.resetCounters();
                    }
                }
                // A failed save is logged and skipped, and the toolbar still leaves the selection
                // state.
                try {
                    homeFragment.saveCounters();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (PrefsHelper.getBooleanPref(this, "is_list_recycl")) {
                    listIcon.setImageResource(R.drawable.ic_list);
                } else {
                    listIcon.setImageResource(R.drawable.ic_gid);
                }
                homeFragment.onResetCounters(1);
                sortTags();
                selectAllButton.setVisibility(View.GONE);
                saveDataButton.setVisibility(View.GONE);
                break;
        }
    }


    // ---------------- Config Changes ----------------

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        new Configuration(newConfig);
    }

    // ---------------- Key Events ----------------

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {

        // Volume keys reach the counters only when the "is_usevolume" pref is on and select mode
        // is active. Otherwise they go to the default handling, so the system volume changes.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            // When the key is handled here, control falls through to the final return true, so the
            // system volume does not change.
            if (PrefsHelper.getBooleanPref(MainActivity.this, "is_usevolume") && isSelectMode) {
                homeFragment.onVolumeKey(keyCode);
            } else {
                return super.onKeyDown(keyCode, event);
            }

        }
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {

            if (PrefsHelper.getBooleanPref(MainActivity.this, "is_usevolume") && isSelectMode) {
                homeFragment.onVolumeKey(keyCode);
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        // Back is routed to onBackPressed here because this method consumes every key that
        // reaches this point.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
        }

        // Returning true for every other key code means the default key handling never runs for
        // them.
        return true;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Home-screen widgets are refreshed on every pause so they pick up counts changed on this
        // screen.
        counterHelper.updateWidgets(MainActivity.this);
        // Keeps the soft keyboard hidden when the window regains input focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Dismisses the tracked dialog so it does not stay on the paused screen.
        if (currentDialog != null) currentDialog.dismiss();
    }

    @Override
    public final void onStop() {
        // Cleared before the superclass call.
        isVisible = false;
        super.onStop();
    }

    // ---------------- Back Exit Logic ----------------

    public final void handleBackExit() {
        // Two presses within 2000 ms exit. A press at 0 ms shows the snackbar and arms the flag,
        // and a press at 1500 ms calls finishAffinity. A second press at 2500 ms instead finds the
        // flag cleared and only shows the snackbar again.
        if (exitPressedOnce) {
            finishAffinity();
            return;
        }
        exitPressedOnce = true;
        SnackbarHelper.showShortSnackbar(this, mainLayout, getString(R.string.app_exit));
        // Each arming posts its own reset on the main looper.
        new Handler(Looper.getMainLooper()).postDelayed(() -> exitPressedOnce = false, 2000);

    }

    // ---------------- Updates ----------------

    public final void showUpdateDialogs() {

        // Each entry is handled on its own, so several qualifying entries open several dialogs at
        // once. The list is not cleared here, so the same notices come back on each resume while
        // it holds entries. A version code that is not a number throws NumberFormatException,
        // which is not caught.
        for (int i = 0; i < updates.size(); i++) {
            String code = updates.get(i).getVersion_code();
            final String updateType = updates.get(i).getUpdate_type();
            final String updateTitle = updates.get(i).getUpdate_title();
            final String updateText = updates.get(i).getUpdate_text();
            String packageName = getPackageName();
            int version = Integer.parseInt(code);
            // Type "1" shows a dismissable custom dialog, and type "2" shows a non-cancelable
            // alert whose exit button leaves the app. Other types show nothing. For example,
            // version "12" shows a dialog and "9" does not.
            if (updateType.equalsIgnoreCase("1")) {
                // 9 is the installed version code
                if (9 < version) {

                    final Dialog dialog = new Dialog(this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(true);
                    dialog.setContentView(R.layout.firbase_dialog);

                    TextView txtTitle = dialog.findViewById(R.id.txt_title);
                    TextView txtDiscr = dialog.findViewById(R.id.txt_discr);
                    txtTitle.setText(updateTitle);
                    txtDiscr.setText(updateText);

                    TextView btnSub = dialog.findViewById(R.id.btn_sub);
                    TextView btnCan = dialog.findViewById(R.id.btn_can);
                    btnSub.setText(getResources().getString(R.string.update));
                    btnSub.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                // The store app link is tried first. If no app handles it, the web
                                // store page opens instead.
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                            } catch (ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                            }
                            dialog.dismiss();
                        }
                    });
                    btnCan.setOnClickListener(new DebouncedClickListener() {
                        @Override
                        public void onDebouncedClick() {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            } else if (updateType.equalsIgnoreCase("2")) {
                if (9 < version) {

                    AlertDialog.Builder cd = new AlertDialog.Builder(MainActivity.this);
                    cd.setCancelable(true);
                    cd.setTitle(updateTitle);
                    cd.setMessage(updateText);
                    cd.setPositiveButton(getResources().getString(R.string.update), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                            } catch (ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                            }
                            dialog.dismiss();
                        }
                    });
                    cd.setNegativeButton(getResources().getString(R.string.exit), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Moves the task to the background and finishes this activity.
                            moveTaskToBack(true);
                            finish();
                        }
                    });
                    // Overrides the setCancelable(true) above, so back and outside touches cannot
                    // close this alert.
                    cd.setCancelable(false);
                    AlertDialog cdalog = cd.create();
                    cdalog.show();
                }
            }
        }
    }

    public final void loadBannerAd() {
        // The guard is repeated here so every caller gets the ad-removed and network checks.
        if (!CounterHelper.isAdRemoved && CounterHelper.isNetworkAvailable()) {
            AdBanner.loadBanner(this, findViewById(R.id.adView), getString(R.string.Counter_Banner));
        }
    }

    // ---------------- Purchases ----------------

    public static void applyPurchaseState(MainActivity activity, int pos, boolean isPurchase) {
        // Positions 0 to 3 map to all-inclusive, remove ads, unlimited counters and night mode,
        // and each case saves the pref and the matching CounterHelper flag. Any other position
        // saves nothing but still recomputes the plan type.
        switch (pos) {
            case 0:
                PrefsHelper.putBooleanPref(activity, "is_all_include", isPurchase);
                CounterHelper.isAllInclude = isPurchase;
                break;
            case 1:
                PrefsHelper.putBooleanPref(activity, "is_remove_ad", isPurchase);
                CounterHelper.isAdRemoved = isPurchase;
                break;
            case 2:
                PrefsHelper.putBooleanPref(activity, "is_unlimited_count", isPurchase);
                CounterHelper.isUnlimitedCount = isPurchase;
                break;
            case 3:
                PrefsHelper.putBooleanPref(activity, "is_night_mode", isPurchase);
                CounterHelper.isNightMode = isPurchase;
                break;
        }
        String planType = "Free";
        // All-inclusive turns the other three flags on in memory only and leaves their prefs as
        // they were. Buying position 1 alone gives "Paid" without hiding the upgrade button.
        // moreButton must already exist, so this must run after onCreate.
        if (CounterHelper.isAllInclude) {
            CounterHelper.isAdRemoved = true;
            CounterHelper.isUnlimitedCount = true;
            CounterHelper.isNightMode = true;
            activity.moreButton.setVisibility(View.GONE);
            planType = "Paid";
        } else if (CounterHelper.isAdRemoved || CounterHelper.isUnlimitedCount || CounterHelper.isNightMode) {
            planType = "Paid";
        }
        // The plan type is sent to OneSignal as the "user_type" tag on every call.
        OneSignal.sendTag("user_type", planType);
    }
    public final void setTitleText(String selectedTagName) {
        // "title" is a marker meaning show the selected tag's name held in the title field. Any
        // other string is shown as given.
        if (selectedTagName.equals("title")) {
            titleView.setText(title);
        } else
            titleView.setText(selectedTagName);
    }

    /**
     * Reloads the tags and sorts them by position as onCreate does, but only refreshes title and
     * leaves the selected marks unchanged. If no tag matches selectedTagId, title keeps its
     * previous value.
     */
    public final void sortTags() {
        tagList = (ArrayList<TagModel>) tagRepository.getAllTags();
        Collections.sort(tagList, new Comparator<TagModel>() {
            public int compare(TagModel o1, TagModel o2) {
                return o1.getPosition() - o2.getPosition();
            }
        });
        for (int k = 0; k < tagList.size(); k++) {
            if (tagList.get(k).getId() == selectedTagId) {
                title = tagList.get(k).getTag_name();
            }
        }
    }

    public final void showTransferDialogs() {

        // Only entries whose enable value is "1" open a dialog, one each. The cancel button is
        // hidden, so the install button or back closes it. As with the update notices, the list is
        // not cleared here.
        for (int i = 0; i < transfers.size(); i++) {
            String code = transfers.get(i).getEnable();
            final String transferTitle = transfers.get(i).getTransfer_title();
            final String transferText = transfers.get(i).getTransfer_text();
            final String transferUrl = transfers.get(i).getTransfer_link();
            if (code.equalsIgnoreCase("1")) {
                final Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.firbase_dialog);

                TextView txtTitle = dialog.findViewById(R.id.txt_title);
                TextView txtDiscr = dialog.findViewById(R.id.txt_discr);
                txtTitle.setText(transferTitle);
                txtDiscr.setText(transferText);

                TextView btnSub = dialog.findViewById(R.id.btn_sub);
                TextView btnCan = dialog.findViewById(R.id.btn_can);
                btnSub.setText(getResources().getString(R.string.install));
                // The install button opens the entry's link and is given the dialog.
                btnSub.setOnClickListener(new OpenUrlClickListener(this, transferUrl, dialog));
                btnCan.setVisibility(View.GONE);
                dialog.show();
            }
        }
    }

    // Undo action of the snackbar: restores the previous counter values
    public final class UndoResetClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View view) {
            // The flag is set first so that a later save skips the pending reset.
            MainActivity.isUndoPressed = true;
            HomeContainerFragment home = MainActivity.this.homeFragment;
            Fragment counterFragment = home.counterFragment;
            // Values are restored only while the counter fragment is attached. Otherwise the press
            // only sets the flag.
            if (counterFragment != null && counterFragment.isAdded()) {
                CounterAdapter adapter = home.counterFragment.counterAdapter;
                // bigIntegers is read by the same index as counters, so it must hold at
                // least one value per counter.
                for (int i = 0; i < adapter.counters.size(); i++) {
                    adapter.counters.get(i).setC_value(adapter.bigIntegers.get(i));
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

}
