/*
 * Shows one stored counter and lets the user change it by taps, long presses, auto-repeat and the
 * volume keys. Each change goes through incrementBy or decrementBy, which check the limit, take
 * the stored value from CounterRepository, apply the step and any reset wraparound, update the
 * min/max records and hand the result to saveValue. saveValue writes the row and reloads
 * currentCounter and currentValue from it. loadCounter copies the counter's steps, limits and
 * records into the public fields; it runs in both onCreate and onResume, and the listener classes
 * given this activity use those fields. The banner and the back interstitial are shown only when
 * AdConfig and the ad-removed and network checks allow them.
 */
package com.prinetro.easyclickcounting.Activity;

import app.listeners.ActionClickListener2;
import app.listeners.ActionLongClickListener;
import app.listeners.AppHelpers;
import app.listeners.BackPressClickListener;
import app.listeners.CounterLongClickListener;
import app.listeners.CounterOrDialogClickListener;
import app.listeners.CounterTouchListener;
import app.listeners.DeleteCounterDialogAction;
import app.listeners.EditCounterAction;
import app.listeners.IndexedRunnable;
import app.listeners.InterstitialLoadCallback;
import app.listeners.MultiCallbackAdapter;
import app.listeners.OpenFullScreenAction;
import app.listeners.OpenHistoryAction;
import app.listeners.RatingActionClickListener;
import app.listeners.ResetCounterAction;
import app.listeners.TouchListener;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ActionAdapter;
import app.adapters.SelectedTagAdapter;

import app.database.CounterRepository;
import app.database.DatabaseHelper;

import app.helpers.AdBanner;
import app.helpers.CounterHelper;
import app.helpers.DialogHelper;
import app.helpers.PrefsHelper;

import app.config.AdConfig;

import com.prinetro.easyclickcounting.R;
import com.prinetro.easyclickcounting.Pojo.ActionModel;
import com.prinetro.easyclickcounting.Pojo.CounterModel;
import com.prinetro.easyclickcounting.Pojo.MasterModale;
import com.prinetro.easyclickcounting.Pojo.TagModel;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.gson.Gson;

import androidx.appcompat.app.AppCompatActivity;

import ads.internal.ColorTinter;

import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class CounterActivity extends AppCompatActivity {
    public static final int MODE_DEFAULT = 0;

    public ImageView plusButton, minusButton;
    public androidx.appcompat.app.AlertDialog progressDialog;
    public InterstitialAd interstitialAd;
    /**
     * Controls both repeat loops: each runnable posts itself again only while this is true, so
     * setting it to false ends the loop at its next tick.
     */
    public boolean repeating;
    public RecyclerView actionRecycler, tagRecycler;
    public ArrayList<ActionModel> actions;
    public ArrayList<TagModel> selectedTags;
    public ActionAdapter actionAdapter;
    public int sourceType = 0;
    public CounterHelper actionHelper;
    public TextView titleText,valueText;
    public Snackbar undoSnackbar;
    public CounterRepository counterDatabase;
    public CounterModel currentCounter;
    /**
     * currentValue mirrors the number on screen and is the base for the limit checks; undoValue is
     * what the undo action restores; baseValue is set to zero in loadCounter.
     */
    public BigInteger currentValue, undoValue, baseValue;
    public long incrementStep = 1;
    public long decrementStep = 1;
    /**
     * An empty string means no limit; otherwise the text is parsed as a BigInteger on every step,
     * so a non-numeric limit throws there.
     */
    public String minLimit = "";
    public String maxLimit = "";
    /**
     * Recorded extremes loaded from the counter, compared against the int value of currentValue by
     * the record methods and by saveValue.
     */
    public int maxValue = 0;
    public int minValue = 0;
    public String maxDate = "";
    public String minDate = "";
    /**
     * Increased by one on each reset wraparound and written to the row along with it.
     */
    public int resetCount = 0;
    /**
     * Defaults to counter 1 and is replaced by the c_id extra in onCreate when that extra is
     * nonzero.
     */
    public int counterId = 1;
    public int tagId = 1;
    public String tagName = "";
    public LinearLayout backLayout, categoryLayout, editLayout, resetLayout, countLayout, historyLayout, deleteLayout, fullscreenLayout;
    public ImageView anchorView;
    public SelectedTagAdapter tagAdapter;
    public boolean isBackAdPending;
    public MediaPlayer clickSound;
    public boolean vibrateEnabled;
    public boolean undoPressed = false, playSound = false,pendingFlag=false;
    public int pendingCount=0;
    public IncrementRunnable incrementTask;
    public DecrementRunnable decrementTask;
    /**
     * Built with no looper argument, so it is bound to the thread that creates the activity; both
     * repeat runnables post to it.
     */
    public Handler handler = new Handler();
    /**
     * Milliseconds between repeat ticks, worked out from the speed preference in onCreate.
     */
    public int repeatDelay = 0;

    /**
     * Applies decrementStep once per tick and schedules the next tick repeatDelay ms later; each
     * tick checks repeating first, so a tick after the flag is cleared does nothing and posts
     * nothing.
     */
    public final class DecrementRunnable implements Runnable {

        @Override
        public final void run() {
            if (repeating) {
                decrementBy(decrementStep);

                handler.postDelayed(this, repeatDelay);
            }
        }
    }

    public CounterActivity() {
        new Gson();
    }

    /**
     * Same loop as DecrementRunnable but for incrementStep, so a held button keeps adding until
     * repeating turns false.
     */
    public final class IncrementRunnable implements Runnable {

        @Override
        public final void run() {
            if (repeating) {
                incrementBy(incrementStep);

                handler.postDelayed(this, repeatDelay);
            }
        }
    }

    /** Decreases the counter by the given step, honouring the minimum limit and the reset value. */
    public final void decrementBy(long value){

        BigInteger newValue = null;
        int oldValue = 0;
        BigInteger storedValue;
        // The step becomes a BigInteger so the limit test below cannot overflow a long.
        BigInteger decrByValue = new BigInteger(String.valueOf(value));
        CounterModel counterModel;

        // The limit is checked against the value the step would give, so no step passes it.
        if (!minLimit.equals("")) {
            BigInteger limit = new BigInteger(minLimit);


            // Example: currentValue 3, step 5, minLimit "0" gives -2 < 0, so the method returns
            // with no change, sound, vibration or save.
            if (currentValue.subtract(decrByValue).compareTo(limit) < 0) {
                // Minimum limit reached.
                return;

            } else {
                oldValue = currentValue.intValue();

                // The new value is worked out from the value stored in the database, while the
                // limit test above used currentValue.
                counterModel = counterDatabase.getCounter(counterId);

                BigInteger resetNumber = BigInteger.valueOf(counterModel.getC_reset());
                storedValue = counterModel.getC_value();
                newValue = storedValue.subtract(BigInteger.valueOf(value));

                // The wraparound applies on the way down only for a negative reset value. Example:
                // c_reset -10, stored -8, step 2 gives -10 <= -10, so the value becomes 0,
                // resetCount rises by one and the row is written with the reset time.
                if ((counterModel.getC_reset()) < 0) {
                    if (newValue.compareTo(resetNumber) <= 0) {
                        newValue = BigInteger.valueOf(0);

                        resetCount += 1;
                        String currentDateandTime = AppHelpers.formatDate(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss"));
                        counterDatabase.openWritableDatabase();
                        counterDatabase.updateCounterValue(currentCounter.getC_id(), newValue.toString(), currentDateandTime, resetCount);

                        counterDatabase.close();

                    }
                }
                currentValue = newValue;
                // The minimum record is updated before saveValue so that saveValue already sees
                // the new minValue and minDate.
                updateMinRecord();

                if (playSound) {
                    clickSound.start();
                }


            }
        } else {
            // Without a minimum limit the same steps run with no limit test.
            oldValue = currentValue.intValue();
            counterModel = counterDatabase.getCounter(counterId);
            BigInteger resetNumber = BigInteger.valueOf(counterModel.getC_reset());

            storedValue = counterModel.getC_value();
            newValue = storedValue.subtract(BigInteger.valueOf(value));

            if ((counterModel.getC_reset()) < 0) {
                if (newValue.compareTo(resetNumber) <= 0) {
                    newValue = BigInteger.valueOf(0);

                    resetCount += 1;
                    String currentDateandTime = AppHelpers.formatDate(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss"));
                    counterDatabase.openWritableDatabase();
                    counterDatabase.updateCounterValue(currentCounter.getC_id(), newValue.toString(), currentDateandTime, resetCount);

                    counterDatabase.close();

                }
            }
            currentValue = newValue;
            updateMinRecord();

            if (playSound) {
                clickSound.start();
            }


        }
        // Reached by both branches; the limit stop returned earlier, so a refused step never
        // vibrates, redraws or saves.
        vibrate();
        valueText.setText(String.valueOf(newValue));
        // oldValue is the int value of the number before the step; BigInteger.intValue keeps only
        // the low 32 bits, so larger numbers are truncated.
        saveValue(newValue.toString(), oldValue);


    }
    /** Increases the counter by the given step, honouring the maximum limit and the reset value. */
    public final void incrementBy(long value) {

        int oldValue = 0;
        BigInteger newValue = null;
        BigInteger storedValue = null;
        BigInteger incrByValue = new BigInteger(String.valueOf(value));
        CounterModel counterModel = null;

        if (!maxLimit.equals("")) {
            BigInteger limit = new BigInteger(maxLimit);

            // Example: currentValue 98, step 5, maxLimit "100" gives 103 > 100, so the step is
            // refused and nothing else happens.
            if (currentValue.add(incrByValue).compareTo(limit) > 0) {
                // Maximum limit reached.
                return;

            } else {
                oldValue = currentValue.intValue();

                counterModel = counterDatabase.getCounter(counterId);

                BigInteger resetNumber = BigInteger.valueOf(counterModel.getC_reset());
                storedValue = counterModel.getC_value();
                newValue = storedValue.add(BigInteger.valueOf(value));

                // The wraparound applies on the way up only for a positive reset value. Example:
                // c_reset 10, stored 8, step 2 gives 10 >= 10, so the value becomes 0 and
                // resetCount rises. A reset value of 0 never wraps in either direction.
                if ((counterModel.getC_reset()) > 0) {
                    if (newValue.compareTo(resetNumber) >= 0) {
                        newValue = BigInteger.valueOf(0);


                        resetCount += 1;
                        String currentDateandTime = AppHelpers.formatDate(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss"));
                        counterDatabase.openWritableDatabase();
                        counterDatabase.updateCounterValue(currentCounter.getC_id(), newValue.toString(), currentDateandTime, resetCount);

                        counterDatabase.close();
                    }
                }
                if (playSound) {
                    clickSound.start();
                }

                vibrate();
                currentValue = newValue;
                // The maximum record is updated before saveValue so that the write sees the new
                // maxValue and maxDate.
                updateMaxRecord();


                valueText.setText(String.valueOf(newValue));

            }
        } else {
            // Without a maximum limit the same steps run with no limit test.
            oldValue = currentValue.intValue();
            counterModel = counterDatabase.getCounter(counterId);
            BigInteger resetNumber = BigInteger.valueOf(counterModel.getC_reset());
            storedValue = counterModel.getC_value();
            newValue = storedValue.add(BigInteger.valueOf(value));


            if ((counterModel.getC_reset()) > 0) {
                if (newValue.compareTo(resetNumber) >= 0) {
                    newValue = BigInteger.valueOf(0);

                    resetCount += 1;
                    String currentDateandTime = AppHelpers.formatDate(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss"));
                    counterDatabase.openWritableDatabase();
                    counterDatabase.updateCounterValue(currentCounter.getC_id(), storedValue.add(BigInteger.valueOf(value)).toString(), currentDateandTime, resetCount);


                    counterDatabase.close();
                }
            }
            if (playSound) {
                clickSound.start();
            }
            vibrate();
            currentValue = newValue;
            updateMaxRecord();


            valueText.setText(String.valueOf(newValue));

        }
        // Runs after either branch; a refused step returned before this point.
        saveValue(newValue.toString(), oldValue);



    }

    /** Stores the new counter value together with the min/max records and reloads the counter. */
    public final void saveValue(String newValue, int oldValue) {
        try {
            // The timestamp uses Locale.US so its digits and layout do not depend on the device
            // language.
            String currentDateandTime = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US).format(new Date());

            if (currentCounter != null) {
                // One of three writes is chosen by where the new value sits: at or above maxValue,
                // at or below minValue, or between them. Example: maxValue 10, minValue -3 sends
                // 10 to the max write, -3 to the min write and 5 to the plain write. Because the
                // record methods have already raised maxValue or lowered minValue, a new extreme
                // lands on equality here.
                if (new BigInteger(newValue).intValue() >= maxValue) {
                    BigInteger minus2Billion = new BigInteger("-2150000000");

                    // Values at or below -2,150,000,000 return without writing; their intValue
                    // wraps, e.g. -2150000000 becomes 2144967296, which is why such values can
                    // land in this branch.
                    if (new BigInteger(newValue).compareTo(minus2Billion)<=0){

                        return;
                    }else {
                        // Integer.parseInt runs before the call, so a value outside int range
                        // throws here and the write is skipped.
                        counterDatabase.updateMaxValue(currentCounter.getC_id(), newValue, currentDateandTime, oldValue, currentCounter.getC_currentdate(), Integer.parseInt(newValue), maxDate, minDate);
                        counterDatabase.openWritableDatabase();

                        // Reloads the counter so that currentValue follows what the database now
                        // holds rather than the value computed in memory.
                        currentCounter = counterDatabase.getCounter(currentCounter.getC_id());

                        if (currentCounter.getC_value() != null) {
                            currentValue = new BigInteger(String.valueOf(currentCounter.getC_value()));
                        } else {
                            currentValue = new BigInteger(String.valueOf(0));
                        }
                    }

                } else if (new BigInteger(newValue).intValue() <= minValue) {


                    BigInteger plus2Billion = new BigInteger("2150000000");

                    // Matching guard for the min branch: values at or above 2,150,000,000 return
                    // without writing.
                    if (plus2Billion.compareTo(new BigInteger(newValue))<=0){
                        return;
                    }else {
                        counterDatabase.updateMinValue(currentCounter.getC_id(), newValue, currentDateandTime, oldValue, currentCounter.getC_currentdate(), Integer.parseInt(newValue), maxDate, minDate);
                        counterDatabase.openWritableDatabase();

                        currentCounter = counterDatabase.getCounter(currentCounter.getC_id());
                        if (currentCounter.getC_value() != null) {
                            currentValue = new BigInteger(String.valueOf(currentCounter.getC_value()));
                        } else {
                            currentValue = new BigInteger(String.valueOf(0));
                        }
                    }

                } else {
                    // The middle case stores the value and the extreme dates but passes no new
                    // extreme value.
                    counterDatabase.updateValueAndExtremeDates(currentCounter.getC_id(), newValue, currentDateandTime, oldValue, currentCounter.getC_currentdate(), maxDate, minDate);

                    counterDatabase.openWritableDatabase();
                    currentCounter = counterDatabase.getCounter(currentCounter.getC_id());

                    if (currentCounter.getC_value() != null) {
                        currentValue = new BigInteger(String.valueOf(currentCounter.getC_value()));
                    } else {
                        currentValue = new BigInteger(String.valueOf(0));
                    }

                }

                // Closed only after the reload, so the getCounter call above runs while the
                // repository is open.
                counterDatabase.close();
            }
        } catch (NumberFormatException e) {
            // Any bad number ends the save with only this log line; currentCounter and
            // currentValue keep their earlier contents.
            Log.e("TAG", "NumberFormatException: ");
        }

    }

    /** Shows the back ad when enabled, otherwise leaves the screen. */
    @Override
    public final void onBackPressed() {

        // The back ad plays only when ads are not disabled, the network is up, networkStatus is
        // nonzero and the back ad is switched on.
        if (!CounterHelper.isAdRemoved && CounterHelper.isNetworkAvailable() && AdConfig.networkStatus != 0 && AdConfig.counterBackFsStatus == 1) {
            // For networkStatus 9 the ad also needs individualCounterBackFsStatus 1; otherwise, and
            // for any other networkStatus, the screen is left without an ad.
            if (AdConfig.networkStatus == 9) {
                if (AdConfig.individualCounterBackFsStatus == 1) {
                    showProgress();
                    isBackAdPending = true;
                    showBackAd();

                } else {
                    dismissAndFinish(this);
                }
            } else if (AdConfig.networkStatus == 1) {
                showProgress();
                isBackAdPending = true;
                showBackAd();

            } else {
                dismissAndFinish(this);
            }

        } else {

            // When sourceType is 1, MainActivity is started before finishing, as dismissAndFinish
            // also does on the ad paths.
            if (sourceType == 1) {
                Intent i = new Intent(this, MainActivity.class);
                startActivity(i);

            }
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme is set before setContentView, because views inflated earlier would not pick it
        // up.
        if (PrefsHelper.getBooleanPref(this, "dark_mode")) {
            setTheme(R.style.DarkThem);
        } else {
            setTheme(R.style.AppTheme);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // Only for above android 6.0

                // The light theme gets dark status-bar icons.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        setContentView(R.layout.activity_counter);

        plusButton =  findViewById(R.id.imgPlus);
        minusButton =  findViewById(R.id.imgMin);

        titleText =findViewById(R.id.txt_title);
        valueText =  findViewById(R.id.txt_value);


        backLayout =  findViewById(R.id.lin_back);
        categoryLayout =  findViewById(R.id.lin_categary);
        editLayout =  findViewById(R.id.lin_edit);
        resetLayout =  findViewById(R.id.lin_reset);


        anchorView = findViewById(R.id.imgMin);
        actionRecycler =  findViewById(R.id.rv_action);
        countLayout =  findViewById(R.id.lin_count);

        historyLayout =  findViewById(R.id.lin_history);
        deleteLayout=  findViewById(R.id.lin_delete);
        fullscreenLayout =  findViewById(R.id.lin_fullscreen);
        tagRecycler=  findViewById(R.id.rv_selectedtag);
        LinearLayout progressLayout =  findViewById(R.id.lin_progress);

        ImageView imgBack= findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new BackPressClickListener(this));
        actionHelper = new CounterHelper();
        counterDatabase = new CounterRepository(this);
        clickSound = MediaPlayer.create(this, R.raw.decrease);
        playSound = PrefsHelper.getBooleanPref(this, "is_inapp");
        // Sound is switched by the is_inapp preference and vibration by is_counter_sound.
        vibrateEnabled = PrefsHelper.getBooleanPref(this, "is_counter_sound");
        // Example: the default speed 50 gives (100 - 50) * 5 = 250 ms; speed 89 gives 55 ms; any
        // speed of 90 or more gives 50 ms.
        int speed = PrefsHelper.getIntPref(this, "speed_of_counting", 50);

// Map speed inversely to delay (higher speed = shorter delay)
        repeatDelay = speed < 90 ? (100 - speed) * 5 : 50;

        Intent intent = getIntent();
        selectedTags = new ArrayList<>();
        if (intent != null) {
            // The type, t_id and T_name extras are read only when c_id is present and nonzero;
            // otherwise counter 1 and tag 1 are used.
            if (intent.getIntExtra("c_id", 0) != 0) {
                sourceType = intent.getIntExtra("type", 0);
                counterId = intent.getIntExtra("c_id", 0);
                tagId = intent.getIntExtra("t_id", 0);
                tagName = intent.getStringExtra("T_name");

            } else {
                sourceType = 0;
                counterId = 1;
                tagId = 1;
                tagName = "";
            }


        }


        if (PrefsHelper.getBooleanPref(this, "is_keepscreenOn")) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // Init undo.
        undoSnackbar = Snackbar.make(anchorView, "Undo your counter", 2000);
        // The Snackbar's first child is cast to SnackbarContentLayout so that the message and
        // action texts can be recoloured; the Snackbar lasts 2000 ms.
        SnackbarContentLayout layout = (SnackbarContentLayout) ((ViewGroup) undoSnackbar.getView()).getChildAt(0);
        layout.getMessageView().setTextColor(Color.WHITE);
        // The undo action reads undoValue, so that field must be set before the Snackbar is shown.
        undoSnackbar.setAction("Undo", new UndoClickListener());


        SnackbarContentLayout layout1 = (SnackbarContentLayout) ((ViewGroup) undoSnackbar.getView()).getChildAt(0);
        int myColor = this.getResources().getColor(R.color.setting_text);

        layout1.getActionView().setTextColor(myColor);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        tagRecycler.setLayoutManager(linearLayoutManager);
        // The tag adapter starts with an empty list; onResume fills it with the counter's tags.
        tagAdapter = new SelectedTagAdapter(this, selectedTags, 0);
        tagRecycler.setAdapter(tagAdapter);

        // Same gating as the back ad, using counterBannerStatus and individualCounterBannerStatus.
        if (!CounterHelper.isAdRemoved && CounterHelper.isNetworkAvailable() && AdConfig.networkStatus != 0 && AdConfig.counterBannerStatus == 1) {
            if (AdConfig.networkStatus == 9) {
                if (AdConfig.individualCounterBannerStatus == 1) {
                    loadBanner();
                }
            } else if (AdConfig.networkStatus == 1) {
                loadBanner();
            }
        }

        loadCounter(); // This method is used for display the UI when resume the Activity.


        // Each listener is given this activity and works through its public fields, so loadCounter
        // must already have run, as it does just above.
        plusButton.setOnClickListener(new CounterOrDialogClickListener(this, 0));
        plusButton.setOnLongClickListener(new ActionLongClickListener(this, 0));
        plusButton.setOnTouchListener(new TouchListener(this, 0));
        minusButton.setOnClickListener(new RatingActionClickListener(this, 0));
        minusButton.setOnLongClickListener(new CounterLongClickListener(this));
        minusButton.setOnTouchListener(new CounterTouchListener(this));
        backLayout.setOnClickListener(new ActionClickListener2(this, 0));
        editLayout.setOnClickListener(new EditCounterAction(this));
        deleteLayout.setOnClickListener(new DeleteCounterDialogAction(this));
        historyLayout.setOnClickListener(new OpenHistoryAction(this));
        fullscreenLayout.setOnClickListener(new OpenFullScreenAction(this));
        resetLayout.setOnClickListener(new ResetCounterAction(this));

    }

    /** Resume from pause state*/
    @Override
    public final void onResume() {
        super.onResume();

        // Reloads the counter so that changes made on other screens show on return.
        loadCounter();
        CounterRepository repository = counterDatabase;
        int id = counterId;
        ArrayList<TagModel> tags = new ArrayList<>();
        new ArrayList<>();
        // One master row is returned per link between this counter and a tag; each link's tag is
        // then looked up by _tid in the tags table.
        ArrayList<MasterModale> masters = repository.getMastersByCounter(id);
        // Look up every tag linked to this counter.
        for (int i = 0; i < masters.size(); i++) {
            int masterTagId = masters.get(i).getT_id();
            TagModel model = new TagModel();
            // Each lookup opens a new helper and readable database on the repository's own fields
            // and closes them after reading.
            repository.dbHelper = new DatabaseHelper(repository.context);
            repository.database = repository.dbHelper.getReadableDatabase();
            Cursor cursor = repository.database.query("tags", new String[]{"_tid", "t_name"}, "_tid=?",
                    new String[]{String.valueOf(masterTagId)}, null, null, null, null);
            int idIndex = cursor.getColumnIndex("_tid");
            int nameIndex = cursor.getColumnIndex("t_name");
            cursor.moveToFirst();
            // If no tag row matches, the TagModel keeps its defaults and is still added to the
            // list.
            while (!cursor.isAfterLast()) {
                int foundId = cursor.getInt(idIndex);
                String foundName = cursor.getString(nameIndex);
                model.setId(foundId);
                model.setTag_name(foundName);
                cursor.moveToNext();
            }
            cursor.close();
            repository.close();
            tags.add(model);
        }
        selectedTags = tags;

        for (int a = 0; a < selectedTags.size(); a++) {

            // Flags each linked tag as selected before the adapter draws it.
            selectedTags.get(a).setSelected(1);
        }
        tagAdapter.tags = selectedTags;
        tagAdapter.notifyDataSetChanged();
        // The category row is hidden when the counter has no tags.
        if (selectedTags.size() > 0) {
            categoryLayout.setVisibility(View.VISIBLE);
        } else {
            categoryLayout.setVisibility(View.GONE);
        }

    }

    /** Shows a non-cancelable progress dialog*/
    public final void showProgress() {
        // Builder and dialog go into DialogHelper's static fields so that
        // DialogHelper.dismissDialog can close them from other places; a new dialog is built on
        // every call.
        DialogHelper.dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(this);

        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.custom_progress, viewGroup, false);

        DialogHelper.dialogBuilder.setView(dialogView);
        DialogHelper.dialogBuilder.setCancelable(false);
        DialogHelper.dialog = DialogHelper.dialogBuilder.create();
        if (!DialogHelper.dialog.isShowing()) {
            DialogHelper.dialog.show();
        }
    }
    /** Show back pressed ad*/
    public final void showBackAd() {
        // Closes the progress dialog first; if an ad is already loaded it is shown at once,
        // otherwise the progress dialog returns while a new ad loads.
        DialogHelper.dismissDialog();

        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            showProgress();
            String adUnitId = getResources().getString(R.string.Counter_FS_counter_Back);
            AdRequest adRequest = new AdRequest.Builder().build();
            // The load callback is given this activity, so it can use interstitialAd and
            // isBackAdPending.
            InterstitialAd.load(this, adUnitId, adRequest, new InterstitialLoadCallback(this));

        }
    }

    /** Dismisses the progress dialog and leaves the screen. */
    public static void dismissAndFinish(CounterActivity activity) {
        // Used on the ad paths when no back ad is wanted, so any progress dialog is closed before
        // the screen goes.
        DialogHelper.dismissDialog();
        if (activity.sourceType == 1) {
            activity.startActivity(new Intent(activity, MainActivity.class));
        }
        activity.finish();
    }

    /** Load banner*/
    public final void loadBanner() {
        // Repeats the ad-removed and network checks, so the banner stays off even when called with
        // those checks failing.
        if (!CounterHelper.isAdRemoved && CounterHelper.isNetworkAvailable()) {
            ViewGroup view = findViewById(R.id.adView);

            String adUnitId = getString(R.string.Counter_Banner);
            AdBanner.loadBanner(this, view, adUnitId);
        }

    }
    /** Restores the value saved before the last change. */
    public final class UndoClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View v) {

            // Only the screen and currentValue change here; nothing is written to the database,
            // and undoPressed is set.
            undoPressed = true;
            valueText.setText(undoValue.toString());
            currentValue = undoValue;
        }

    }
    /** Gives a short vibration when enabled*/
    public final void vibrate() {
        if (vibrateEnabled) {
            Vibrator v;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // From API 31 the default vibrator comes from VibratorManager; older versions use
                // the vibrator service.
                VibratorManager vibratorManager = (VibratorManager) getSystemService(Context.VIBRATOR_MANAGER_SERVICE);
                v = vibratorManager.getDefaultVibrator();
            } else {
                v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            }

            // Stop any ongoing vibration first
            v.cancel();

            // A zero delay, then 100 ms of vibration.
            long[] pattern = {0, 100};

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Repeat index 0 makes the waveform loop from its start, so it keeps running until
                // it is cancelled.
                v.vibrate(VibrationEffect.createWaveform(pattern, 0));
            } else {
                v.vibrate(pattern, 0);
            }
            // Stop after 50ms
            new Handler(Looper.getMainLooper()).postDelayed(new VibrationStopper(v), 50);
        }
    }

    @Override
    public final void onDestroy() {
        // Frees the banner and the click sound before the activity is torn down.
        AdBanner.destroyBanner();
        if (clickSound != null) {
            clickSound.release();
        }
        super.onDestroy();
    }



    /**
     * Copies the stored counter into the fields that incrementBy, decrementBy and saveValue use,
     * and rebuilds the action list; it runs from both onCreate and onResume.
     */
    public final void loadCounter() {
        actions = new ArrayList<>();

        currentCounter = counterDatabase.getCounter(counterId);
        // Changing colout according to counter display.
        if (currentCounter.getC_colorcode() != null) {
            // Colour is applied only when the counter has one; Color.parseColor throws on text it
            // cannot parse.
            ColorTinter.applyTint(currentCounter.getC_colorcode(),minusButton,plusButton);

            countLayout.setBackground(CounterHelper.makeCircleDrawable(Color.parseColor(currentCounter.getC_colorcode())));
            valueText.setTextColor(Color.parseColor(currentCounter.getC_colorcode()));

        }
        countLayout.setAlpha(0.09f);
        titleText.setText(currentCounter.getC_name());
// To show value on UI
        if (currentCounter.getC_value() != null) {
            String value = String.valueOf(currentCounter.getC_value());

            valueText.setText(value);
            // A null stored value is shown and held as 0.
            currentValue = new BigInteger(String.valueOf(currentCounter.getC_value()));
        } else {
            valueText.setText(String.valueOf(0));
            currentValue = new BigInteger(String.valueOf(0));
        }

        // Steps come from the counter and are used by the buttons, the repeat loops and the volume
        // keys.
        incrementStep = currentCounter.getC_increby();
        decrementStep = currentCounter.getC_decridby();

        if (currentCounter.getC_minlimit() != null) {
            minLimit = currentCounter.getC_minlimit();
        } else {
            minLimit = "";
        }

        if (currentCounter.getC_maxlimit() != null) {
            maxLimit = currentCounter.getC_maxlimit();
        } else {
            maxLimit = "";
        }

        maxValue = currentCounter.getC_maxvalu();
        minValue = currentCounter.getC_minvalue();
        resetCount = currentCounter.getC_resetcounter();
        minDate = currentCounter.getC_mindate();
        maxDate = currentCounter.getC_maxdate();
        baseValue = BigInteger.valueOf(0);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        actionRecycler.setLayoutManager(linearLayoutManager);
        actionAdapter = new ActionAdapter(this, actions,currentCounter.getC_colorcode());


       // Posting runs the task after the RecyclerView has been laid out.
       actionRecycler.post(new IndexedRunnable(this,0));

        // Prepaing the action & its list item

        if (!TextUtils.isEmpty(currentCounter.getC_action().trim())) {

            actions = actionHelper.parseActions(currentCounter.getC_action());

            actionAdapter.actions = actions;
            actionAdapter.notifyDataSetChanged();
            // The listener is attached after the data, so the adapter already holds the parsed
            // actions.
            actionAdapter.listener = new MultiCallbackAdapter(this);

        }

    }

    /** Records a new maximum value and when it was reached*/
    public final void updateMaxRecord() {

        // Example: maxValue 7 and currentValue 9 set maxValue to 9 and maxDate to now; a value of
        // 7 or less leaves both unchanged.
        if (maxValue < currentValue.intValue()) {
            maxValue = currentValue.intValue();

            maxDate = AppHelpers.formatDate(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss"));
        }


    }

    /** Records a new minimum value and when it was reached*/
    public final void updateMinRecord() {

        // Example: minValue -2 and currentValue -5 set minValue to -5 and minDate to now.
        if (minValue > currentValue.intValue()) {
            minValue = currentValue.intValue();

            minDate = AppHelpers.formatDate(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US));
        }


    }

    /** Volume keys change the counter when enabled; the back key goes through onBackPressed*/
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {

        // With the volume option off the volume keys go to the default handling, so they change
        // the device volume.
        if ((keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)) {
            if (!(PrefsHelper.getBooleanPref(this, "is_usevolume"))) {

                return super.onKeyDown(keyCode, event);

            } else {
                // Volume down takes the same path as the minus button, with limits, reset, sound
                // and save.
                decrementBy(decrementStep);
            }

        }
        if ((keyCode == KeyEvent.KEYCODE_VOLUME_UP)) {
            if (!(PrefsHelper.getBooleanPref(this, "is_usevolume"))) {

                return super.onKeyDown(keyCode, event);

            } else {
                // Volume up takes the same path as the plus button.
                incrementBy(incrementStep);
            }

        }
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // The back key goes through onBackPressed, so the back ad rules apply here too.
            onBackPressed();

        }
        // Every key that reaches here is consumed, including ones not handled above.
        return true;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Widgets are refreshed with the latest value, and the progress dialog is closed so it
        // does not outlive the paused screen.
        actionHelper.updateWidgets(this);
        DialogHelper.dismissDialog();

    }






}
