/*
 * Shows the stored statistics of one counter: name, value, previous value and change time, max and
 * min records with their times, reset count and last reset time. onCreate sets the theme, reads
 * the counter named by the "c_id" extra from CounterRepository, loads a banner when the ad
 * settings allow it, and fills each text view from that single read. Dates go through
 * counterHelper.formatDate, except the created date, which is parsed and formatted here. The views
 * are filled once in onCreate; widgets are refreshed on each pause and the banner is destroyed
 * with the activity.
 */
package com.prinetro.easyclickcounting.Activity;

import app.listeners.HistoryBackButtonListener;
import app.listeners.HistoryBackClickListener;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinetro.easyclickcounting.Pojo.CounterModel;
import com.prinetro.easyclickcounting.R;

import app.database.CounterRepository;
import app.helpers.AdBanner;
import app.helpers.CounterHelper;
import app.helpers.PrefsHelper;

import app.config.AdConfig;

import androidx.appcompat.app.AppCompatActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class HistoryActivity extends AppCompatActivity {
    public TextView privTimeText,minTimeText,createdText, maxValueText, privValueText, minValueText, maxDateText,
            resetValueText,resetDateText,valueText,titleText;

    public LinearLayout countLayout,backLayout;
    public CounterModel currentCounter;
    public CounterHelper counterHelper;
    public CounterRepository   counterDb;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView. The light status bar flag applies only to the
        // light theme on API 23 and up.
        if (PrefsHelper.getBooleanPref(this,"dark_mode")){
            setTheme(R.style.DarkThem);
        }else{
            setTheme(R.style.AppTheme);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        setContentView(R.layout.activity_history);

        backLayout = findViewById(R.id.lin_back);
        titleText = findViewById(R.id.txt_title);
        createdText = findViewById(R.id.txt_createddate);
        valueText = findViewById(R.id.txtvalue);
        privValueText = findViewById(R.id.priv_value);
        privTimeText = findViewById(R.id.priv_time);
        minTimeText  = findViewById(R.id.min_time);
        minValueText  = findViewById(R.id.minimu_value);
        maxDateText  = findViewById(R.id.max_date);
        maxValueText  = findViewById(R.id.max_value);
        resetValueText  = findViewById(R.id.retset_value);
        resetDateText  = findViewById(R.id.reste_date);
        countLayout = findViewById(R.id.lin_count);
        ImageView backImage = findViewById(R.id.imgBack);

        backImage.setOnClickListener(new HistoryBackClickListener(this));

        counterHelper = new CounterHelper();
        counterDb = new CounterRepository(this);

        Intent i = getIntent();
        // counterId falls back to 0 without the extra. If currentCounter ends up null, the filling
        // below is skipped and the views keep their layout text.
        if (i != null){
            int counterId = i.getIntExtra("c_id", 0);
            currentCounter = counterDb.getCounter(counterId);
        }
        if (PrefsHelper.getBooleanPref(this,"is_keepscreenOn")){
            getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }else{
            getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // The same ad gate as FullScreenActivity.onResume, keyed on statisticsBannerStatus and
        // individualStatisticsBannerStatus.
        if ( !CounterHelper.isAdRemoved && CounterHelper.isNetworkAvailable() && AdConfig.networkStatus != 0 && AdConfig.statisticsBannerStatus == 1) {


            if (AdConfig.networkStatus == 9) {

                if (AdConfig.individualStatisticsBannerStatus == 1) {
                    loadBannerAd();
                }
            } else if (AdConfig.networkStatus == 1) {

                loadBannerAd();
            }
        }

        if (currentCounter != null) {
            titleText.setText(currentCounter.getC_name());
            // Stored dates use a 24-hour dd/MM/yyyy HH:mm:ss form. The created date is shown on a
            // 12-hour clock with an am/pm marker, so 14:30:00 shows as 02:30 PM.
            DateFormat storedFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
            Date createdDate;
            try {
                createdDate = storedFormat.parse(currentCounter.getC_createddate());
            } catch (ParseException e) {
                e.printStackTrace();
                createdDate = null;
            } catch (Exception e) {
                createdDate = null;
            }
            // A missing or malformed created date leaves the date part blank.
            createdText.setText(getResources().getString(R.string.created) + " : " + (createdDate != null ? new SimpleDateFormat("dd/MM/yyyy hh:mm aa").format(createdDate) : ""));
            valueText.setText(currentCounter.getC_value().toString());
            if (currentCounter.getC_priv_date() != null) {
                privTimeText.setText(getResources().getString(R.string.changed) + " : " + counterHelper.formatDate(currentCounter.getC_priv_date()));
            } else {
                privTimeText.setText(getResources().getString(R.string.No_changes));
            }

            // A previous value of 0 shows as "0".
            if (currentCounter.getC_priv_value() != 0) {
                privValueText.setText(String.valueOf(currentCounter.getC_priv_value()));
            } else {
                privValueText.setText(String.valueOf(0));
            }

            // The counter's colour fills a circle drawable behind the count, and alpha 0.09 draws
            // countLayout at 9% opacity.
            countLayout.setBackground(CounterHelper.makeCircleDrawable(Color.parseColor(currentCounter.getC_colorcode())));
            valueText.setTextColor(Color.parseColor(currentCounter.getC_colorcode()));
            countLayout.setAlpha(0.09f);
            maxValueText.setText(String.valueOf(currentCounter.getC_maxvalu()));
            maxDateText.setText(counterHelper.formatDate(currentCounter.getC_maxdate()));
            minValueText.setText(String.valueOf(currentCounter.getC_minvalue()));
            minTimeText.setText(counterHelper.formatDate(currentCounter.getC_mindate()));
            resetValueText.setText(getResources().getString(R.string.reset_value) + " " +String.valueOf( currentCounter.getC_resetcounter()));

            // With no recorded reset, the date line is removed with GONE rather than left blank.
            if (currentCounter.getC_resetdate() != null) {
                resetDateText.setVisibility(View.VISIBLE);
                resetDateText.setText(counterHelper.formatDate(currentCounter.getC_resetdate()));
            } else {
                resetDateText.setVisibility(View.GONE);
            }
        }

        backLayout.setOnClickListener(new HistoryBackButtonListener(this));

    }

    @Override
    public final void onDestroy() {
        // The shared banner is destroyed before super.onDestroy.
        AdBanner.destroyBanner();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();

        counterHelper.updateWidgets(this);
    }

    /**
     * Checks ad removal and the network again before loading the Counter_Banner unit into adView.
     */
    public final void loadBannerAd() {
        if (!CounterHelper.isAdRemoved && CounterHelper.isNetworkAvailable()) {

            ViewGroup adContainer = findViewById(R.id.adView);
            String bannerId = getString(R.string.Counter_Banner);

            AdBanner.loadBanner(this, adContainer, bannerId);
        }
    }
}
