/*
 * Shows one stored counter full screen and steps it up or down from taps, long presses, repeating
 * tasks or the volume keys. onCreate finds the counter by the "c_id" extra in CounterRepository
 * and copies its value, steps, limits, reset point and min and max records into fields. It then
 * hands this activity to listeners on both frames and on the option rows. A step in increment or
 * decrement checks the limit, adds the step to the database value, wraps to 0 at the reset point
 * and updates the in-memory record. saveValue then writes the value and reads it back. Sound,
 * speech and vibration follow the three enabled flags, and refreshIcons shows those flags in the
 * icons.
 */
package com.prinetro.easyclickcounting.Activity;

import app.listeners.DialogClickListener;
import app.listeners.FullScreenRepeatLongClickListener;
import app.listeners.FullScreenTimerLongClickListener;
import app.listeners.FullScreenTouchListener;
import app.listeners.IndexedClickListener;
import app.listeners.IndexedClickListener2;
import app.listeners.IndexedClickListener3;
import app.listeners.RatingActionClickListener;
import app.listeners.SwitchClickListener;
import app.listeners.TouchHandler;
import app.listeners.TtsInitListener;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.speech.tts.TextToSpeech;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinetro.easyclickcounting.Pojo.CounterModel;
import com.prinetro.easyclickcounting.R;
import com.google.gson.Gson;

import app.database.CounterRepository;
import app.helpers.AdBanner;
import app.helpers.CounterHelper;
import app.listeners.AppHelpers;
import app.helpers.PrefsHelper;

import app.config.AdConfig;

import androidx.appcompat.app.AppCompatActivity;

import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class FullScreenActivity extends AppCompatActivity {

    public TextView valueText;
    public FrameLayout minFrame, maxFrame;
    public LinearLayout backLayout, soundLayout, speakLayout, vibrateLayout;

    public TextToSpeech tts;
    public MediaPlayer soundPlayer;
    public CounterHelper counterHelper;
    public CounterRepository counterDb;
    public CounterModel currentCounter;


    /**
     * The min and max records and resetCount live here between steps and are written by saveValue
     * and by the reset branch. counterId stays 0 when the intent has no "c_id" extra.
     */
    public int counterId, maxValue = 0, minValue = 0, resetCount = 0;
    /**
     * An empty minLimit or maxLimit means no limit; any other value must parse as a BigInteger.
     * minDate and maxDate hold the timestamps of the current records.
     */
    public String minDate = "", maxDate = "", minLimit = "", maxLimit = "";
    /**
     * The value on screen, kept as a BigInteger and replaced by the value read back from the
     * database after every save.
     */
    public BigInteger currentValue;
    public long increaseBy = 1, decreaseBy = 1;


    /**
     * repeating gates IncreaseRunnable and DecreaseRunnable: each run steps once and posts itself
     * again only while repeating is true.
     */
    public boolean speakEnabled = false, soundEnabled = false, repeating = false;

    public boolean vibrateEnabled = false;
    /**
     * Milliseconds between repeated steps, set in onCreate from the speed preference.
     */
    public int repeatDelay = 0;
    /**
     * The no-argument constructor binds this Handler to the looper of the thread that builds the
     * activity, so the repeat tasks run on that thread.
     */
    public Handler handler = new Handler();

    public IncreaseRunnable increaseTask;
    public DecreaseRunnable decreaseTask;
    public ImageView soundIcon, speakIcon, vibrateIcon;

    public static final int ZERO = 0;

    public FullScreenActivity() {
        new Gson();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the inflated views use it. The light status
        // bar flag is set only with the light theme, on API 23 and up.
        if (PrefsHelper.getBooleanPref(this,"dark_mode")){
            setTheme(R.style.DarkThem);
        }else{
            setTheme(R.style.AppTheme);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        setContentView(R.layout.activity_full_screen);

        valueText = findViewById(R.id.txtvalu);
        minFrame = findViewById(R.id.frameMin);
        maxFrame = findViewById(R.id.frameMax);
        backLayout = findViewById(R.id.lin_back);
        soundLayout = findViewById(R.id.lin_sound);
        speakLayout = findViewById(R.id.lin_speak);
        vibrateLayout = findViewById(R.id.lin_vibrate);
        soundIcon = findViewById(R.id.img_sound);
        speakIcon = findViewById(R.id.imge_speak);
        vibrateIcon = findViewById(R.id.img_vibrate);

        TextView title = findViewById(R.id.txtTitle);
        Intent passedIntent = getIntent();
        title.setText(passedIntent.getStringExtra("counter_name"));

        counterHelper = new CounterHelper();
        counterDb = new CounterRepository(this);


        // Sound starts from the "is_inapp" preference while speech and vibration start off.
        // refreshIcons runs after this so the sound icon matches.
        soundEnabled = PrefsHelper.getBooleanPref(this,"is_inapp");

        tts = new TextToSpeech(getApplicationContext(), new TtsInitListener(this));

        Intent intent = getIntent();
        // This one player gives the sound for both increase and decrease steps.
        soundPlayer = MediaPlayer.create(this, R.raw.decrease);


        refreshIcons();
        if (PrefsHelper.getBooleanPref(this,"is_keepscreenOn")){
            getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }else{
            getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        if (intent != null) {
            counterId = intent.getIntExtra("c_id", 0);
        }
        // The row is read once here. increment and decrement read it again for each step, and
        // saveValue replaces currentCounter after each write.
        currentCounter = counterDb.getCounter(counterId);
        valueText.setText(String.valueOf(currentCounter.getC_value()));
        currentValue = new BigInteger(String.valueOf(currentCounter.getC_value()));
        increaseBy = currentCounter.getC_increby();
        decreaseBy = currentCounter.getC_decridby();
        // Color.parseColor throws IllegalArgumentException unless the stored code is a colour
        // string it accepts, such as "#RRGGBB".
        valueText.setTextColor(Color.parseColor(currentCounter.getC_colorcode()));
        // A null limit becomes "", so later equals("") checks need no null test.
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

        maxValue =currentCounter.getC_maxvalu();
        minValue = currentCounter.getC_minvalue();
        resetCount =   currentCounter.getC_resetcounter();
        minDate = currentCounter.getC_mindate();
        maxDate = currentCounter.getC_maxdate();
        // Higher speed setting means a shorter delay between repeated steps
        int speedPercent = PrefsHelper.getIntPref(this,"speed_of_counting", 50);
        // Example: the default speed 50 gives (100 - 50) * 5 = 250 ms and speed 89 gives 55 ms.
        // Any speed of 90 or more gives a fixed 50 ms.
        repeatDelay = (speedPercent < 90) ? (100 - speedPercent) * 5 : 50;




        minFrame.setOnClickListener(new IndexedClickListener(this,0));

        minFrame.setOnLongClickListener(new FullScreenRepeatLongClickListener(this));

        minFrame.setOnTouchListener(new TouchHandler(this, 0));

        maxFrame.setOnClickListener(new IndexedClickListener2(this,0));
        maxFrame.setOnLongClickListener(new FullScreenTimerLongClickListener(this));

        maxFrame.setOnTouchListener(new FullScreenTouchListener(this));

        backLayout.setOnClickListener(new IndexedClickListener3(this,0));
        vibrateLayout.setOnClickListener(new RatingActionClickListener(this,1));

        speakLayout.setOnClickListener(new SwitchClickListener(this,0));

        soundLayout.setOnClickListener(new DialogClickListener(this,0));

        ImageView backImage = findViewById(R.id.imgBack);

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public final void onResume() {
        super.onResume();


        // A banner loads only when ads are not removed, the network is up, networkStatus is not 0
        // and fullBannerStatus is 1. With networkStatus 9 it also needs individualFullBannerStatus
        // 1, with 1 it loads at once, and any other value loads nothing.
        if (!CounterHelper.isAdRemoved && CounterHelper.isNetworkAvailable() && AdConfig.networkStatus != 0 && AdConfig.fullBannerStatus == 1) {


            if (AdConfig.networkStatus == 9) {

                if (AdConfig.individualFullBannerStatus == 1) {
                    loadBannerAd();
                }
            } else if (AdConfig.networkStatus == 1) {

                loadBannerAd();
            }
        }
    }


    /**
     * With a max limit set, a step happens only while currentValue plus the step stays at or below
     * it. The new value is built from the value stored in the database.
     */
    public final void increment() {
        // Example with maxLimit "10" and currentValue 8: a step of 2 reaches 10 and is allowed. A
        // step of 3 reaches 11, so the value stays and only speech, if on, repeats 8.
        BigInteger increase = new BigInteger(String.valueOf(increaseBy));
        if (!maxLimit.equals("")) {

            BigInteger limit = new BigInteger(maxLimit);
            if (currentValue.add(increase).compareTo(limit) <= 0) {
                int previousValue = currentValue.intValue();
                CounterModel model = counterDb.getCounter(counterId);
                BigInteger reset = BigInteger.valueOf(model.getC_reset());
                BigInteger newValue = model.getC_value().add(increase);

                // A positive reset point wraps the counter. With reset 10, stored value 9 and step
                // 1, the sum 10 >= 10 turns newValue into 0, raises resetCount and writes the zero
                // at once with a timestamp and the new count.
                if (model.getC_reset() > 0 && newValue.compareTo(reset) >= 0) {
                    newValue = BigInteger.valueOf(0);
                    resetCount = resetCount + 1;

                    String currentDateTime = AppHelpers.formatDate(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss"));

                    counterDb.openWritableDatabase();
                    counterDb.updateCounterValue(currentCounter.getC_id(), newValue.toString(), currentDateTime, resetCount);
                    counterDb.close();
                }

                currentValue = newValue;
                // updateMaxRecord runs before saveValue so that a new record raises maxValue
                // first. Example: maxValue 10 and new value 11 set maxValue to 11, and 11 >= 11
                // then picks the updateMaxValue branch.
                updateMaxRecord();
                valueText.setText(newValue.toString());
                saveValue(newValue.toString(), previousValue);
                vibrate();

                if (soundEnabled) {
                    soundPlayer.start();
                }
            }
        } else {
            // The same step with no limit check.
            int previousValue = currentValue.intValue();
            CounterModel model = counterDb.getCounter(counterId);
            BigInteger reset = BigInteger.valueOf(model.getC_reset());
            BigInteger newValue = model.getC_value().add(increase);

            if (model.getC_reset() > 0 && newValue.compareTo(reset) >= 0) {
                newValue = BigInteger.valueOf(0);
                resetCount = resetCount + 1;

                String currentDateTime = AppHelpers.formatDate(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss"));

                counterDb.openWritableDatabase();
                counterDb.updateCounterValue(currentCounter.getC_id(), newValue.toString(), currentDateTime, resetCount);
                counterDb.close();
            }
            currentValue = newValue;
            updateMaxRecord();
            valueText.setText(newValue.toString());
            saveValue(newValue.toString(), previousValue);
            vibrate();
            if (soundEnabled) {
                soundPlayer.start();
            }
        }
        // QUEUE_FLUSH drops any utterance still queued, so fast steps speak only the latest value.
        // This runs even when the limit blocked the step.
        if (speakEnabled) {
            tts.speak(String.valueOf(currentValue), TextToSpeech.QUEUE_FLUSH, null);
        }
    }


    public final void updateMaxRecord() {
        // Compares through intValue and stamps the time the record changed. The record reaches the
        // database only through saveValue.
        if (maxValue < currentValue.intValue()) {
            maxValue = currentValue.intValue();
            maxDate = AppHelpers.formatDate(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss"));
        }
    }


    public final void updateMinRecord() {
        // Lowers the min record through intValue and stamps the time. Like the max record, it is
        // stored only by saveValue.
        if (minValue > currentValue.intValue()) {
            minValue = currentValue.intValue();
            minDate = AppHelpers.formatDate(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss"));
        }
    }

    /**
     * Mirrors increment. With a min limit set, a step happens only while currentValue minus the step
     * stays at or above it.
     */
    public final void decrement() {
        // Example with minLimit "0" and currentValue 1: a step of 2 reaches -1, which is below 0,
        // so nothing changes.
        BigInteger decrease = new BigInteger(String.valueOf(decreaseBy));
        if (!minLimit.equals("")) {

            BigInteger limit = new BigInteger(minLimit);
            if (currentValue.subtract(decrease).compareTo(limit) >= 0) {
                int previousValue = currentValue.intValue();
                CounterModel model = counterDb.getCounter(counterId);
                BigInteger reset = BigInteger.valueOf(model.getC_reset());
                BigInteger newValue = model.getC_value().subtract(decrease);

                // A negative reset point wraps the other way. With reset -5, stored value -4 and
                // step 1, the result -5 <= -5 becomes 0. A reset point of 0 never wraps in either
                // direction.
                if (model.getC_reset() < 0 && newValue.compareTo(reset) <= 0) {
                    newValue = BigInteger.valueOf(0);
                    resetCount = resetCount + 1;

                    String currentDateTime = AppHelpers.formatDate(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss"));

                    counterDb.openWritableDatabase();
                    counterDb.updateCounterValue(currentCounter.getC_id(), newValue.toString(), currentDateTime, resetCount);
                    counterDb.close();
                }

                currentValue = newValue;
                // updateMinRecord runs before saveValue, so a new minimum makes saveValue take its
                // min branch.
                updateMinRecord();
                valueText.setText(String.valueOf(newValue));
                saveValue(newValue.toString(), previousValue);
                vibrate();
                if (soundEnabled) {
                    soundPlayer.start();
                }
            }
        } else {
            int previousValue = currentValue.intValue();
            CounterModel model = counterDb.getCounter(counterId);
            BigInteger reset = BigInteger.valueOf(model.getC_reset());
            BigInteger newValue = model.getC_value().subtract(decrease);

            if (model.getC_reset() < 0 && newValue.compareTo(reset) <= 0) {
                newValue = BigInteger.valueOf(0);
                resetCount = resetCount + 1;

                String currentDateTime = AppHelpers.formatDate(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss"));

                counterDb.openWritableDatabase();
                counterDb.updateCounterValue(currentCounter.getC_id(), newValue.toString(), currentDateTime, resetCount);
                counterDb.close();
            }
            currentValue = newValue;
            updateMinRecord();
            valueText.setText(String.valueOf(newValue));
            saveValue(newValue.toString(), previousValue);
            vibrate();
            if (soundEnabled) {
                soundPlayer.start();
            }
        }
        if (speakEnabled) {
            tts.speak(String.valueOf(currentValue), TextToSpeech.QUEUE_FLUSH, null);
        }
    }


    /**
     * Saves value through one of three repository updates: at the recorded max, at the recorded
     * min, or in between. It then reloads currentCounter and currentValue, and a null
     * stored value becomes 0. Nothing happens when currentCounter is null.
     */
    public final void saveValue(String value, int previousValue) {
        String currentDateTime = AppHelpers.formatDate(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US));
        if (currentCounter != null) {
            // The branch is chosen by comparing the int value with the in-memory records. A value
            // equal to a record counts as that record.
            if (new BigInteger(value).intValue() >= maxValue ) {

                // Values outside the supported range are not stored
                BigInteger minus2Billion = new BigInteger("-2150000000");

                if (new BigInteger(value).compareTo(minus2Billion) <= 0) {
                    return;
                }
                counterDb.updateMaxValue(currentCounter.getC_id(), value, currentDateTime, previousValue, currentCounter.getC_currentdate(),Integer.parseInt(value), maxDate,minDate);
                // The row is read back after the write so currentCounter and currentValue hold
                // what was stored.
                counterDb.openWritableDatabase();
                currentCounter = counterDb.getCounter(currentCounter.getC_id());
                if (currentCounter.getC_value() != null) {
                    this.currentValue = new BigInteger(String.valueOf(currentCounter.getC_value()));
                } else {
                    this.currentValue = new BigInteger(String.valueOf(0));
                }
            } else if (new BigInteger(value).intValue() <= minValue) {
                BigInteger plus2Billion = new BigInteger("2150000000");

                if (plus2Billion.compareTo(new BigInteger(value)) <= 0) {
                    return;
                }
                counterDb.updateMinValue(currentCounter.getC_id(), value, currentDateTime, previousValue, currentCounter.getC_currentdate(),Integer.parseInt(value), maxDate,minDate);
                counterDb.openWritableDatabase();
                currentCounter = counterDb.getCounter(currentCounter.getC_id());
                if (currentCounter.getC_value() != null) {
                    this.currentValue = new BigInteger(String.valueOf(currentCounter.getC_value()));
                } else {
                    this.currentValue = new BigInteger(String.valueOf(0));
                }
            } else {
                // Between the two records, the write passes both record dates but no record
                // values.
                counterDb.updateValueAndExtremeDates(currentCounter.getC_id(), value, currentDateTime, previousValue, currentCounter.getC_currentdate(), maxDate, minDate);
                counterDb.openWritableDatabase();
                currentCounter = counterDb.getCounter(currentCounter.getC_id());
                if (currentCounter.getC_value() != null) {
                    this.currentValue = new BigInteger(String.valueOf(currentCounter.getC_value()));
                } else {
                    this.currentValue = new BigInteger(String.valueOf(0));
                }
            }
            // The early returns above happen before the database is opened, so this close follows
            // only a completed branch.
            counterDb.close();
        }
    }


    /**
     * Each flag picks between its "on" icon and its "_1" icon, so call this after changing any of
     * the three flags.
     */
    public final void refreshIcons() {
        if (vibrateEnabled) {
            vibrateIcon.setImageResource(R.drawable.ic_vibration);
        } else {
            vibrateIcon.setImageResource(R.drawable.ic_vibration_1);
        }
        if (soundEnabled) {
            soundIcon.setImageResource(R.drawable.ic_sound);
        } else {
            soundIcon.setImageResource(R.drawable.ic_sound_1);
        }
        if (speakEnabled) {
            speakIcon.setImageResource(R.drawable.ic_record_voice);
        } else {
            speakIcon.setImageResource(R.drawable.ic_record_voice_1);
        }
    }


    /**
     * Checks ad removal and the network again, then loads the Counter_Banner unit into the adView
     * container.
     */
    public final void loadBannerAd() {
        if (!CounterHelper.isAdRemoved && CounterHelper.isNetworkAvailable()) {

            ViewGroup adContainer = findViewById(R.id.adView);
            String bannerId = getString(R.string.Counter_Banner);

            AdBanner.loadBanner(this, adContainer, bannerId);
        }
    }

    public final void vibrate() {
        if (vibrateEnabled) {
            Vibrator vibrator;
            // Uses VibratorManager's default vibrator on API 31 and up and VIBRATOR_SERVICE below
            // that.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                VibratorManager vibratorManager =
                        (VibratorManager) getSystemService(Context.VIBRATOR_MANAGER_SERVICE);
                vibrator = vibratorManager.getDefaultVibrator();
            } else {
                vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            }

            // Cancel first, so a vibration still running from an earlier step does not overlap the
            // new one.
            vibrator.cancel();

            // No delay, then 100 ms on. Repeat index 0 loops the pattern, so it ends only when
            // cancelled.
            long[] pattern = {0, 100};
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createWaveform(pattern, 0));
            } else {
                vibrator.vibrate(pattern, 0);
            }

            // The pattern repeats, so stop it shortly after starting
            Handler handler = new Handler(Looper.getMainLooper());
            // Cancelling after 50 ms makes each step buzz for about 50 ms instead of the pattern's
            // 100.
            handler.postDelayed(new VibrationStopper(vibrator), 50);
        }
    }

    /**
     * shutdown releases the TextToSpeech engine connection, and tts must not be used after it;
     * the sound player is released as well.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        if (soundPlayer != null) {
            soundPlayer.release();
        }
    }

    /**
     * Volume keys step the counter only when "is_usevolume" is set. Otherwise they go to the default
     * handling, so the system volume changes. Every other key returns true.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {

        // With the preference on, volume down steps once and then reaches the final return true,
        // so the system volume stays the same.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            if (!PrefsHelper.getBooleanPref(this,"is_usevolume")){

                return super.onKeyDown(keyCode, event);
            }

            decrement();
        }
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            if (!PrefsHelper.getBooleanPref(this,"is_usevolume")){

                return super.onKeyDown(keyCode, event);
            }
            increment();
        }
        // Back calls onBackPressed and also returns true.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
        }


        return true;
    }

    @Override
    public final void onPause() {
        super.onPause();

        // Widgets are refreshed on every pause; saveValue has already written each step by then.
        counterHelper.updateWidgets(this);
    }


    /**
     * Steps once per run and posts itself again on handler after repeatDelay. Once repeating is
     * false, the next run does nothing and the chain ends. At the default 250 ms this is about
     * four steps a second.
     */
    public final class  IncreaseRunnable  implements Runnable{

        @Override
        public void run() {
            if (repeating) {
                increment();
                handler.postDelayed(this, repeatDelay);
            }
        }
    }

    /**
     * Mirrors IncreaseRunnable with decrement, on the same handler and delay.
     */
    public final class DecreaseRunnable  implements Runnable {

        @Override
        public void run() {
            if (repeating) {
                decrement();
                handler.postDelayed(this, repeatDelay);
            }
        }
    }
}
