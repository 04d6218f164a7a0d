/*
 * Shows the stored tags as a vertical list, sorted by their position, and lets the user add a tag
 * through a bottom sheet. onCreate applies the theme and screen flags from preferences, wires the
 * views, the adapter and the listeners, and fills the list by calling reloadTags. reloadTags reads
 * every tag from the repository and refreshes the adapter, and it needs categoryAdapter to exist
 * first. The banner loaded in onCreate is released in onDestroy, and widgets are updated each time
 * the activity pauses.
 */
package com.prinetro.easyclickcounting.Activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.TagAdapter;

import app.database.CounterRepository;

import app.dialogs.TagEditSheet;

import app.helpers.AdBanner;
import app.helpers.CounterHelper;
import app.helpers.PrefsHelper;

import app.listeners.CategoryCallbacks;
import app.listeners.TagActionListener;

import com.prinetro.easyclickcounting.Pojo.TagModel;
import com.prinetro.easyclickcounting.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Collections;

public class CategoryActivity extends AppCompatActivity implements View.OnClickListener {
    public CounterRepository tagDatabase;
    /**
     * Passed as the "type" argument each time the bottom sheet is opened from the add button.
     */
    public static final int DEFAULT_TYPE = 0;
    /**
     * reloadTags reassigns this field to the list the repository returns, so after the first load
     * it no longer refers to the list handed to the adapter's constructor.
     */
    public ArrayList<TagModel> tags = new ArrayList<>();
    public LinearLayout backButton;
    public RecyclerView categoryList;
    public ImageButton addButton;
    public TagAdapter categoryAdapter;
    public RelativeLayout mainLayout;
    public TagEditSheet bottomSheet;
    public CounterHelper counterHelper;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be set before setContentView so the layout inflates with the chosen
        // style.
        if (PrefsHelper.getBooleanPref(this, "dark_mode")) {
            setTheme(R.style.DarkThem);
        } else {
            setTheme(R.style.AppTheme);
            // The light status bar flag exists from API 23, so older devices keep the default
            // status bar icons.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        setContentView(R.layout.activity_category);

        backButton = findViewById(R.id.btn_back);
        categoryList = findViewById(R.id.rv_category);
        addButton = findViewById(R.id.flat_cate);
        mainLayout = findViewById(R.id.relmain);
        counterHelper = new CounterHelper();
        tagDatabase = new CounterRepository(this);
        bottomSheet = new TagEditSheet();

        categoryList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        categoryAdapter = new TagAdapter(CategoryActivity.this, tags);
        categoryList.setAdapter(categoryAdapter);
        // The banner is requested only when ads are not removed and a network is available;
        // otherwise the ad view stays empty.
        if (!CounterHelper.isAdRemoved && CounterHelper.isNetworkAvailable())
            AdBanner.loadBanner(CategoryActivity.this, findViewById(R.id.adView), getString(R.string.Counter_Banner));

        // Called after the adapter is created, because reloadTags writes into
        // categoryAdapter.tags.
        reloadTags();

        // The keep-screen-on flag is cleared explicitly when the preference is off, so the window
        // always matches the stored setting.
        if (PrefsHelper.getBooleanPref(this, "is_keepscreenOn"))
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        else
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Both listeners receive this activity, linking tag actions in the list and results from
        // the bottom sheet back to it.
        categoryAdapter.actionListener = new TagActionListener(this);
        bottomSheet.tagListener = new CategoryCallbacks(this);

        backButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
        ((ImageView) findViewById(R.id.imgBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.flat_cate:
                // isAdded guards against showing the same fragment instance twice, which the
                // fragment manager rejects with an IllegalStateException.
                if (!bottomSheet.isAdded() && bottomSheet != null) {
                    Bundle arg = new Bundle();
                    arg.putInt("type", DEFAULT_TYPE);
                    bottomSheet.setArguments(arg);
                    bottomSheet.show(getSupportFragmentManager(), "AddnewTagBottomSheet");
                }
                break;
            case R.id.btn_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases the banner started by AdBanner.loadBanner in onCreate.
        AdBanner.destroyBanner();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Runs on every pause, so widgets pick up tag changes made here before the user leaves the
        // screen.
        counterHelper.updateWidgets(CategoryActivity.this);
    }

    /**
     * Opens the repository, loads every tag, sorts them ascending by position, closes the
     * repository and then replaces the adapter's contents. notifyDataSetChanged redraws the whole
     * list, because the rows that changed are not tracked.
     */
    public final void reloadTags() {
        tags.clear();
        tagDatabase.openWritableDatabase();
        tags = tagDatabase.getAllTags();
        Collections.sort(tags, new PositionComparator());
        tagDatabase.close();
        categoryAdapter.tags.clear();
        categoryAdapter.tags.addAll(tags);
        categoryAdapter.notifyDataSetChanged();
    }
}
