/*
 * Drives the app's home-screen widgets against Robolectric's AppWidgetManager shadow. Each test
 * inserts counters through CounterRepository and pairs them with widget ids, either through the
 * light or dark configure activity or directly through WidgetBroadcastReceiver.updateWidgets. It
 * then clicks views of the shadow's rendered widget and idles the main looper. Results are read
 * from the rendered views, from the repository, and from the pairings saved as JSON in prefs under
 * widget_list and widget_dark_list. newProcess empties the four static widget lists, so tests that
 * call it see only what was saved.
 */
package com.prinetro.easyclickcounting.Widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.database.CounterRepository;
import app.helpers.CounterHelper;
import app.helpers.PrefsHelper;

import com.google.gson.Gson;
import com.prinetro.easyclickcounting.Activity.CounterActivity;
import com.prinetro.easyclickcounting.Activity.EditActivity;
import com.prinetro.easyclickcounting.Pojo.WidgetModel;
import com.prinetro.easyclickcounting.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

/**
 * The home-screen widget jobs, with Robolectric's AppWidgetManager as the launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

    /**
     * One fixed date serves as both date arguments of every inserted counter and every value
     * update, so no test depends on the clock.
     */
    private static final String DATE = "15/12/2024 14:07:09";

    private Application context;
    private CounterRepository repository;
    private ShadowAppWidgetManager widgets;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        repository = new CounterRepository(context);
        widgets = shadowOf(AppWidgetManager.getInstance(context));
        // The widget lists are static and outlive a test within the same JVM, so each test starts
        // with them empty.
        newProcess();
    }

    /** The static lists start empty, as they do when the app's process is started again. */
    private static void newProcess() {
        WidgetBroadcastReceiver.widgetList = new ArrayList<>();
        WidgetBroadcastReceiverdark.widgetList = new ArrayList<>();
        CountAppWidget.widgetList = new ArrayList<>();
        CountAppWidgetdark.widgetList = new ArrayList<>();
    }

    private int insertCounter(String name, int increment, int decrement, String maxLimit) {
        // Each counter starts at "0" with the given up and down steps and limit; the returned id
        // is what pairings store as c_id.
        return repository.insertCounter(name, DATE, DATE, "0", 0, increment, decrement, "#8c47fb", maxLimit, "", "");
    }

    /** Places a widget and picks the counter at the given position in its configure screen. */
    private <T extends Activity> T configure(Class<T> screen, int widgetId, int position) {
        // The configure screen takes the widget id from EXTRA_APPWIDGET_ID, as a launcher sends
        // it.
        Intent intent = new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_counter);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so position
        // must be a row the list has bound; clicking its lin_main picks that counter.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.lin_main).performClick();
        return activity;
    }

    /** A light widget placed and paired with the counter as the configure screen does it. */
    private int place(int counterId) {
        // createWidget registers a new light widget with the shadow and returns its id, which the
        // pairing later saves as its position.
        int widgetId = widgets.createWidget(CountAppWidget.class, R.layout.updating_widget);
        // Skips the configure screen and calls the receiver's update directly with the counter
        // read back from the repository.
        WidgetBroadcastReceiver.updateWidgets(context, AppWidgetManager.getInstance(context), new int[]{widgetId}, repository.getCounter(counterId), 1);
        return widgetId;
    }

    private void tap(int widgetId, int viewId) {
        // The click goes through the rendered widget view; idling the main looper runs the work it
        // queues before the test reads the view.
        widgets.getViewFor(widgetId).findViewById(viewId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String shown(int widgetId, int viewId) {
        // getViewFor gives the view as it was last updated for the widget, so this reads what the
        // widget currently shows.
        return ((TextView) widgets.getViewFor(widgetId).findViewById(viewId)).getText().toString();
    }

    private ArrayList<WidgetModel> saved(String key) {
        // The type token gives Gson the generic list type, so the elements come back as
        // WidgetModel objects.
        return new Gson().fromJson(PrefsHelper.getStringPref(context, key), new WidgetListTypeToken().getType());
    }

    @Test
    public void configureScreenListsCountersAndPairsTheChosenOneWithTheWidget() {
        insertCounter("counter_1", 1, 1, "");
        int chosen = insertCounter("counter_2", 1, 1, "");
        repository.openWritableDatabase();
        // The stored value is raised to 7 before pairing, so the final check shows that the widget
        // takes the current value and not the inserted "0".
        repository.updateCounterValue(chosen, "7", DATE, 0);
        repository.close();
        int widgetId = widgets.createWidget(CountAppWidget.class, R.layout.updating_widget);

        CountAppWidgetConfigureActivity activity = configure(CountAppWidgetConfigureActivity.class, widgetId, 1);

        assertEquals(2, activity.adapter.getItemCount());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(widgetId, shadowOf(activity).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
        assertTrue(activity.isFinishing());
        assertEquals(chosen, saved("widget_list").get(0).getC_id());
        // getPostion holds the widget id, not a list index.
        assertEquals(widgetId, saved("widget_list").get(0).getPostion());
        assertEquals("7", shown(widgetId, R.id.w_value));
    }

    @Test
    public void newCounterIsOfferedThroughTheEditorAndListedOnReturn() {
        Intent intent = new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
                widgets.createWidget(CountAppWidget.class, R.layout.updating_widget));
        ActivityController<CountAppWidgetConfigureActivity> controller =
                Robolectric.buildActivity(CountAppWidgetConfigureActivity.class, intent).setup();
        CountAppWidgetConfigureActivity activity = controller.get();

        activity.findViewById(R.id.btn_create).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The bottom sheet opened by btn_create needs the idle above before its name field and add
        // button are used.
        activity.bottomSheet.nameInput.setText("counter_1");
        activity.bottomSheet.addButton.performClick();
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), editor.getComponent().getClassName());
        // The editor is opened with type 2; it is only recorded here, not run.
        assertEquals(2, editor.getIntExtra("type", 0));

        // Because the editor is not run, the test inserts the counter itself; pause and resume
        // then make the screen list it.
        insertCounter("counter_1", 1, 1, "");
        controller.pause().resume();
        assertEquals(1, activity.adapter.getItemCount());
    }

    @Test
    public void counterAlreadyOnAWidgetIsNotPairedAgain() {
        insertCounter("counter_1", 1, 1, "");
        configure(CountAppWidgetConfigureActivity.class, widgets.createWidget(CountAppWidget.class, R.layout.updating_widget), 0);
        int widgetId = widgets.createWidget(CountAppWidgetdark.class, R.layout.updating_widget_dark);

        // The counter is already paired with a light widget, so the dark configure screen rejects
        // it: the check covers both lists.
        Activity activity = configure(CountAppWidgetConfigureActivitydark.class, widgetId, 0);

        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void plusMinusAndResetCountWithTheCounterStepsAndLimitAndAreSaved() {
        int counterId = insertCounter("counter_1", 2, 3, "3");
        int widgetId = place(counterId);

        tap(widgetId, R.id.w_value);
        // a second step of 2 would pass the limit 3
        tap(widgetId, R.id.w_value);
        assertEquals("2", shown(widgetId, R.id.w_value));
        tap(widgetId, R.id.w_dec);
        // 2 - 3 = -1: the down step is taken in full, and the value may go below 0.
        assertEquals("-1", shown(widgetId, R.id.w_value));
        // getC_maxvalu keeps 2, the highest value reached, after the value dropped to -1.
        assertEquals(2, repository.getCounter(counterId).getC_maxvalu());

        tap(widgetId, R.id.w_reset);
        assertEquals("0", shown(widgetId, R.id.w_value));
        assertEquals("0", repository.getCounter(counterId).getC_value().toString());
        // Reset writes "0" back to the repository and counts one reset in getC_resetcounter.
        assertEquals(1, repository.getCounter(counterId).getC_resetcounter());
    }

    @Test
    public void darkWidgetIsPairedInItsOwnListAndCounts() {
        int counterId = insertCounter("counter_1", 5, 1, "");
        int widgetId = widgets.createWidget(CountAppWidgetdark.class, R.layout.updating_widget_dark);

        configure(CountAppWidgetConfigureActivitydark.class, widgetId, 0);
        // The dark layout has its own view ids, w_value_dark here; one tap adds the up step 5 to
        // 0.
        tap(widgetId, R.id.w_value_dark);

        assertEquals(counterId, saved("widget_dark_list").get(0).getC_id());
        assertEquals("5", shown(widgetId, R.id.w_value_dark));
        assertEquals("5", repository.getCounter(counterId).getC_value().toString());
    }

    @Test
    public void tappingOpenStartsTheCounterScreen() {
        int counterId = insertCounter("counter_1", 1, 1, "");
        int widgetId = place(counterId);

        tap(widgetId, R.id.w_open);

        // The counter screen is started through the application context, so it is read from the
        // application's shadow and not an activity's.
        Intent started = shadowOf(context).getNextStartedActivity();
        assertEquals(CounterActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(counterId, started.getIntExtra("c_id", 0));
        assertEquals(1, started.getIntExtra("type", 0));
    }

    @Test
    public void refreshInANewProcessShowsTheCurrentValueAndKeepsThePairing() {
        int counterId = insertCounter("counter_1", 1, 1, "");
        int widgetId = place(counterId);
        // Clearing the static lists first means the refresh below can find the pairing only in the
        // saved prefs.
        newProcess();
        repository.openWritableDatabase();
        repository.updateCounterValue(counterId, "12", DATE, 0);
        repository.close();

        new CounterHelper().updateWidgets(context);
        // The looper is idled after the refresh so that any work it posts has run before the
        // widget is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("12", shown(widgetId, R.id.w_value));
        assertEquals(counterId, saved("widget_list").get(0).getC_id());
    }

    @Test
    public void counterDeletedInTheAppShowsAsDeletedAndOtherWidgetsKeepTheirs() {
        int counterId = insertCounter("counter_1", 1, 1, "");
        int otherId = insertCounter("counter_2", 1, 1, "");
        int widgetId = place(counterId);
        place(otherId);
        ActivityController<CounterActivity> screen = Robolectric.buildActivity(CounterActivity.class,
                new Intent(context, CounterActivity.class).putExtra("c_id", counterId)).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        screen.get().findViewById(R.id.lin_delete).performClick();
        // btn_sub in the latest dialog confirms the delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sub).performClick();
        screen.pause();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, widgets.getViewFor(widgetId).findViewById(R.id.delete_name).getVisibility());
        assertEquals(View.GONE, widgets.getViewFor(widgetId).findViewById(R.id.w_dec).getVisibility());
        // otherId still at index 1 shows that the deleted counter's pairing was kept at index 0
        // rather than removed from the list.
        assertEquals(otherId, saved("widget_list").get(1).getC_id());
    }

    @Test
    public void removingAWidgetInANewProcessKeepsTheOtherPairings() {
        int kept = insertCounter("counter_1", 1, 1, "");
        int removed = insertCounter("counter_2", 1, 1, "");
        int keptWidget = place(kept);
        int removedWidget = place(removed);
        newProcess();

        // A fresh receiver instance gets the delete broadcast after the static lists were cleared,
        // so it must work from the saved prefs.
        new CountAppWidget().onReceive(context, new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, removedWidget));

        assertEquals(1, saved("widget_list").size());
        // Only the removed widget's pairing is dropped; getPostion of the one left is the kept
        // widget's id.
        assertEquals(keptWidget, saved("widget_list").get(0).getPostion());
    }
}
