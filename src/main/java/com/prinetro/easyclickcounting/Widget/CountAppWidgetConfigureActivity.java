/*
 * Configuration screen the widget host opens when a widget is placed: it lists the stored counters
 * and binds the one the user picks to the new widget. The widget id comes from the launching
 * intent. loadCounters fetches counters from CounterRepository, and it runs again on resume and
 * after the add-counter sheet finishes. A tap is refused if the counter's id already appears in
 * either saved widget list. Otherwise WidgetBroadcastReceiver.updateWidgets draws the widget and
 * the activity returns RESULT_OK with the id. Any other exit keeps the RESULT_CANCELED set early
 * in onCreate.
 */
package com.prinetro.easyclickcounting.Widget;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.WidgetCounterAdapter;
import app.database.CounterRepository;
import app.dialogs.AddCounterSheet;
import app.helpers.PrefsHelper;
import app.helpers.SnackbarHelper;

import com.prinetro.easyclickcounting.Activity.EditActivity;
import com.prinetro.easyclickcounting.Activity.MainActivity;
import com.prinetro.easyclickcounting.Pojo.CounterModel;
import com.prinetro.easyclickcounting.Pojo.WidgetModel;
import com.prinetro.easyclickcounting.R;
import com.google.gson.Gson;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class CountAppWidgetConfigureActivity extends AppCompatActivity  {

    /**
     * loadCounters replaces this list rather than refilling it. After each load the adapter holds
     * this same list, so counters.get(0) in the back handler is the counter the user sees.
     */
    public ArrayList<CounterModel> counters;
    public static final int NONE=0;
    public RecyclerView recyclerView;
    public LinearLayout backButton,emptyLayout,createButton,mainLayout;
    public CounterRepository counterRepository;
    /**
     * Stays INVALID_APPWIDGET_ID when the intent has no extras or lacks the id, which makes
     * onCreate finish early.
     */
    public int widgetId=AppWidgetManager.INVALID_APPWIDGET_ID;
    public WidgetCounterAdapter adapter;
    public AddCounterSheet bottomSheet;
    /**
     * Saved entries from both the light and dark widget lists, merged once in onCreate and used
     * only for the duplicate-counter check.
     */
    public ArrayList<WidgetModel> widgetModels;
    public Gson gson = new Gson();

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        // The theme is chosen before setContentView so the inflated layout picks it up. The
        // light-status-bar flag, available from API 23, is applied only with the light theme.
        if (PrefsHelper.getBooleanPref(this, "dark_mode")) {
            setTheme(R.style.DarkThem);

        } else {
            setTheme(R.style.AppTheme);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                View decor = this.getWindow().getDecorView();
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }

        // Set the result to CANCELED.  This will cause the widget host to cancel
        // out of the widget placement if the user presses the back button.
        setResult(RESULT_CANCELED);

        setContentView(R.layout.count_app_widget_configure);
        counterRepository = new CounterRepository(this);
        counters = new ArrayList<>();
        widgetModels = new ArrayList<>();
        backButton = findViewById(R.id.lin_back);
        recyclerView = findViewById(R.id.rv_counter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The dark variant of this screen passes 1 as the last argument; the rest of the setup
        // matches.
        adapter = new WidgetCounterAdapter(this,counters,0);

        mainLayout = findViewById(R.id.linmain);
        recyclerView.setAdapter(adapter);

        createButton=findViewById(R.id.btn_create);
        emptyLayout=findViewById(R.id.lin_empty);
        // Runs before the widget id is checked, so the list loads even when the activity is about
        // to finish.
        loadCounters();

        bottomSheet = new AddCounterSheet();
        new EditActivity();
        // Find the widget id from the intent.
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            widgetId = extras.getInt(
                    AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        }

        String allwidget=PrefsHelper.getStringPref(this,"widget_list");
        Type type = new WidgetListTypeToken().getType();
        // gson.fromJson returns null when given null, so either list can be null here; the checks
        // below guard against that.
        ArrayList<WidgetModel> widgetList = gson.fromJson(allwidget,type);
        String allwidget1=PrefsHelper.getStringPref(this,"widget_dark_list");
        Type type1 = new WidgetListTypeToken().getType();
        ArrayList<WidgetModel> widgetList1 = gson.fromJson(allwidget1,type1);

        // Merging both lists means a counter already on any saved widget counts as taken. Example:
        // the light list holds C_id 3 and the dark list holds C_id 7; tapping either is refused,
        // while C_id 5 is accepted.
        if (widgetList!=null && widgetList.size()>0)
            widgetModels.addAll(widgetList);

        if (widgetList1!=null && widgetList1.size()>0)
            widgetModels.addAll(widgetList1);

        // If this activity was started with an intent without an app widget ID, finish with an error.
        if (widgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish();
            return;
        }

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back binds a counter only when there is exactly one. With zero or several,
                // finish keeps RESULT_CANCELED and the host drops the widget.
                if(counters.size()==1)
                {
                    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(
                            CountAppWidgetConfigureActivity.this);
                    // The providers' refresh path passes null and 0 here; configuration passes the
                    // chosen counter and 1.
                    WidgetBroadcastReceiver.updateWidgets(CountAppWidgetConfigureActivity.this, appWidgetManager, new int[] {widgetId}, counters.get(0),1);

                    // Make sure we pass back the original appWidgetId
                    Intent resultValue = new Intent();
                    resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
                    setResult(RESULT_OK, resultValue);
                }
                finish();
            }
        });

        adapter.listener = new WidgetCounterAdapter.OnCounterClickListener() {
            @Override
            public void onCounterClick(CounterModel item) {
                boolean foundC = false;
                if (widgetModels!=null)
                {
                    // Scans the whole list without breaking; one match with the tapped counter's
                    // C_id is enough to refuse it.
                    for (int i = 0; i < widgetModels.size(); i++)
                    {
                        WidgetModel w = widgetModels.get(i);
                        if (w.getC_id()==item.getC_id())
                            foundC=true;
                    }
                }
                if (!foundC) {
                    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(
                            CountAppWidgetConfigureActivity.this);
                    WidgetBroadcastReceiver.updateWidgets(CountAppWidgetConfigureActivity.this, appWidgetManager, new int[] {widgetId}, item,1);

                    // Make sure we pass back the original appWidgetId
                    Intent resultValue = new Intent();
                    resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
                    setResult(RESULT_OK, resultValue);
                    // Closing right after RESULT_OK hands the id back to the host, which then
                    // keeps the widget.
                    finish();
                } else {
                    SnackbarHelper.showShortSnackbar(CountAppWidgetConfigureActivity.this,mainLayout,"Counter is already exist.");
                }
            }
        };

        createButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the sheet only when it is not already added, so repeated taps do not open
                // a second copy. Its arguments carry the tag id from MainActivity.selectedTagId
                // and type 2.
                if (!bottomSheet.isAdded() && bottomSheet != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("T_id", MainActivity.selectedTagId);
                    bundle.putInt("type", 2);
                    bottomSheet.setArguments(bundle);
                    bottomSheet.show(getSupportFragmentManager(), "AddNewCounterBottomSheet");
                }
            }
        });
        bottomSheet.listener = new AddCounterSheet.AddCounterListener() {
            @Override
            public void onFinished() {
                // Reloading here lets a counter created in the sheet appear in the list straight
                // away.
                loadCounters();
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the list on every return to the screen. On first launch this repeats the load
        // done in onCreate.
        loadCounters();
    }

    /**
     * Rebuilds the counter list from the database and points the adapter at it. If getAllCounters
     * throws, the exception is printed and counters stays the empty list made just before, so the
     * empty layout is shown instead of the list.
     */
    public void loadCounters() {
        counters.clear();
        counters = new ArrayList<>();
        counterRepository.openWritableDatabase();
        try {

            counters = counterRepository.getAllCounters();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (counters.size() > 0) {
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        // Reached after a failed query too, because the exception is caught, so the database is
        // closed on both paths.
        counterRepository.close();
        // adapter.counters is cleared, then pointed at the new list, so afterwards the adapter and
        // this activity share one list.
        adapter.counters.clear();
        adapter.counters = counters;
        adapter.notifyDataSetChanged();
    }
}
