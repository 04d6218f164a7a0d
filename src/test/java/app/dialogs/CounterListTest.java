/*
 * Robolectric tests of the Home tab's counter list, driven through MainActivity's real views. They
 * cover the add sheet, the free-user limit, taps with sound, vibration, reset and review prompt,
 * step limits, held repeats, selection and its action bar, reset with undo, delete, sorting, grid
 * layout, drag reordering and the one-time tooltip. Each test stores counters and prefs first,
 * then calls start(). The helpers lay the list out again before every read, so the rows always
 * show the adapter's latest data.
 */
package app.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.adapters.CounterAdapter;
import app.adapters.ItemTouchCallback;
import app.database.CounterRepository;
import app.helpers.AdBanner;
import app.helpers.PrefsHelper;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.prinetro.easyclickcounting.Activity.CounterActivity;
import com.prinetro.easyclickcounting.Activity.EditActivity;
import com.prinetro.easyclickcounting.Activity.HistoryActivity;
import com.prinetro.easyclickcounting.Activity.MainActivity;
import com.prinetro.easyclickcounting.Pojo.CounterModel;
import com.prinetro.easyclickcounting.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The jobs of the Home tab's counter list, run from MainActivity as the app starts it, on
 * counters stored before the start (the app adds its own first counter, R.string.counter_1).
 */
@RunWith(RobolectricTestRunner.class)
public class CounterListTest {

    private Context context;
    /**
     * Set by start(); every helper that reads the list needs start() to have run first.
     */
    private MainActivity activity;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Gives every data source an empty media info. Robolectric's media player shadow needs one
        // before a source can be prepared, and the count sound could not start without it.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
    }

    private int insert(String name, String createdDate, String value, int reset) {
        // Writes straight to the database before start(), so the activity loads these counters at
        // start-up. The same createdDate fills both date arguments, and the new id is returned.
        return new CounterRepository(context).insertCounter(name, createdDate, createdDate, value, reset, 1, 1, "#8c47fb", "", "", "");
    }

    private void start() {
        // setup() takes the activity through create, start and resume. The following second of
        // looper time lets work posted with a delay during start-up run before any view is
        // touched.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(1000);
    }

    private static void idle(long millis) {
        // Advances the paused main looper's clock by millis and runs each task that falls due.
        // This is how the tests let posted delays and long-press timeouts pass.
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /** The list of the current CounterListFragment, laid out so its rows are bound. */
    private RecyclerView list() {
        RecyclerView list = activity.homeFragment.counterFragment.counterRecyclerView;
        // Robolectric does not lay views out on its own. Without this measure and layout no rows
        // are attached and getChildAt returns null. Each call also rebinds rows from the adapter's
        // current data.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private String name(int row) {
        return ((TextView) list().getChildAt(row).findViewById(R.id.txt_name)).getText().toString();
    }

    private String value(int row) {
        return ((TextView) list().getChildAt(row).findViewById(R.id.txt_valu)).getText().toString();
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (int row = 0; row < list().getChildCount(); row++) {
            names.add(name(row));
        }
        return names;
    }

    private CounterModel stored(String name) {
        // Opens a fresh repository on every call, so the result is what was stored, not what the
        // screen shows. The first counter with the name wins, and null means there is none.
        for (CounterModel counter : new CounterRepository(context).getAllCounters()) {
            if (counter.getC_name().equals(name)) {
                return counter;
            }
        }
        return null;
    }

    /** A finger on the middle of a row, held for holdMillis, through the list as a user's touch. */
    private void touchRow(int row, long holdMillis) {
        RecyclerView list = list();
        View view = list.getChildAt(row);
        // The centre of the row in the list's coordinates, so the list routes the touch to that
        // row.
        float x = view.getLeft() + view.getWidth() / 2f;
        float y = view.getTop() + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // With holdMillis 1000 the clock passes the long-press timeout while the finger is down,
        // so the row is long-pressed. With 0, the down and up make a plain tap.
        idle(holdMillis);
        // The up event keeps the gesture's original down time, so the list treats it as the end of
        // the same touch.
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        idle(1000);
    }

    @Test
    public void addButtonOpensTheSheetWhoseButtonsOpenTheEditorOrCreateTheCounter() {
        start();
        activity.findViewById(R.id.flating).performClick();
        // idle(0) runs only tasks already due, which is enough for the sheet to appear.
        idle(0);
        AddCounterSheet sheet = activity.homeFragment.counterFragment.bottomSheet;
        sheet.nameInput.setText("Laps");
        // addButton leaves the sheet for the editor, handing it the typed name and the "New
        // Counter" mode without storing anything.
        sheet.addButton.performClick();
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("New Counter", editor.getStringExtra("edit"));
        assertEquals("Laps", editor.getStringExtra("c_name"));
        idle(1000);

        activity.findViewById(R.id.flating).performClick();
        idle(0);
        sheet.nameInput.setText("Laps");
        // submitButton stores the counter at once and opens it in CounterActivity with its new id.
        sheet.submitButton.performClick();
        idle(0);
        CounterModel created = stored("Laps");
        assertNotNull(created);
        Intent counter = shadowOf(activity).getNextStartedActivity();
        assertEquals(CounterActivity.class.getName(), counter.getComponent().getClassName());
        assertEquals(created.getC_id(), counter.getIntExtra("c_id", -1));
    }

    @Test
    public void freeUserWithTenCountersGetsTheProPromptInsteadOfTheSheet() {
        // Nine stored counters plus the app's own first counter make ten. With ten, a free user
        // gets the Pro prompt and the sheet is never added.
        for (int i = 0; i < 9; i++) {
            insert("C" + i, "01/01/2024 10:00:00", "0", 0);
        }
        start();
        activity.findViewById(R.id.flating).performClick();
        idle(0);
        assertFalse(activity.homeFragment.counterFragment.bottomSheet.isAdded());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(context.getString(R.string.pro), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void tapsCountWithSoundAndVibrationResetAtTheResetValueAndAskForAReview() {
        // Counter A has reset value 2 (the reset argument of insert), so a tap that brings it to 2
        // stores 0 instead.
        insert("A", "01/01/2024 10:00:00", "0", 2);
        // Both prefs are written before start() so the screen reads them when it is built.
        PrefsHelper.putBooleanPref(context, "is_inapp", true);
        PrefsHelper.putBooleanPref(context, "is_counter_sound", true);
        start();
        // Zeroed after start(), so only the taps below count toward the review prompt.
        AdBanner.reviewPromptCount = 0;
        CounterAdapter adapter = activity.homeFragment.counterFragment.counterAdapter;
        View row = list().getChildAt(0);
        assertEquals("A", name(0));

        // Tap one takes the value from 0 to 1. It is stored at once, the count sound starts and
        // the phone vibrates.
        row.findViewById(R.id.imgPlus).performClick();
        assertEquals("1", value(0));
        assertEquals("1", stored("A").getC_value().toString());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(adapter.countSound).getState());
        assertTrue(shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());

        row.findViewById(R.id.imgMin).performClick();
        assertEquals("0", stored("A").getC_value().toString());
        // Taps three and four go 0 to 1, then 1 to 2. Since 2 equals the reset value, 0 is stored,
        // the reset count becomes 1 and a reset date is recorded.
        row.findViewById(R.id.imgPlus).performClick();
        row.findViewById(R.id.imgPlus).performClick();
        assertEquals("0", value(0));
        CounterModel reset = stored("A");
        assertEquals("0", reset.getC_value().toString());
        assertEquals(1, reset.getC_resetcounter());
        assertNotNull(reset.getC_resetdate());
        // the fourth tap asked the review service once
        assertEquals(1, adapter.reviewManager.reviewService.a.k.get());
    }

    @Test
    public void aStepThatWouldPassALimitIsNotTaken() {
        // Inserted directly so that limits "3" and "-2" and non-default values 2 and 3 can be set
        // where insert() passes fixed ones.
        new CounterRepository(context).insertCounter("A", "01/01/2024 10:00:00", "01/01/2024 10:00:00", "0", 0, 2, 3, "#8c47fb", "3", "-2", "");
        start();
        View row = list().getChildAt(0);

        // The up taps end at 2, since a further step would pass "3".
        row.findViewById(R.id.imgPlus).performClick();
        row.findViewById(R.id.imgPlus).performClick();
        assertEquals("2", stored("A").getC_value().toString());
        // The first down tap goes from 2 to -1, a step of 3. A second would reach -4, past "-2",
        // so it is not taken.
        row.findViewById(R.id.imgMin).performClick();
        row.findViewById(R.id.imgMin).performClick();
        assertEquals("-1", stored("A").getC_value().toString());
    }

    @Test
    public void holdingPlusRepeatsAtTheSpeedSettingUntilRelease() {
        PrefsHelper.putIntPref(context, "speed_of_counting", 80);
        start();
        View plus = list().getChildAt(0).findViewById(R.id.imgPlus);
        // performLongClick starts the repeat; counting continues until an ACTION_UP reaches the
        // button.
        plus.performLongClick();
        // (100 - 80) * 5 = 100 ms: counts at 0, 100, 200 and 300 ms
        idle(350);
        long now = SystemClock.uptimeMillis();
        // The up event on the button itself ends the repeat. The second of idling after it shows
        // that no further count is added.
        plus.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        idle(1000);
        assertEquals("4", value(0));
        // With no stored counters, the only row is the app's own first counter.
        assertEquals("4", stored(context.getString(R.string.counter_1)).getC_value().toString());
    }

    @Test
    public void longPressSelectsThenTheBarSharesCountsWithVolumeKeysAndSaves() {
        insert("A", "01/01/2024 10:00:00", "0", 0);
        insert("B", "01/01/2024 10:00:00", "0", 0);
        PrefsHelper.putBooleanPref(context, "is_usevolume", true);
        start();
        // The long press on row 0 enters select mode with A selected. With one counter selected,
        // the edit button shows.
        touchRow(0, 1000);
        assertTrue(activity.homeFragment.counterFragment.counterAdapter.counters.get(0).isIs_selected());
        assertEquals(View.VISIBLE, activity.editButton.getVisibility());
        activity.editButton.performClick();
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(stored("A").getC_id(), editor.getIntExtra("c_id", -1));
        activity.statisticButton.performClick();
        assertEquals(HistoryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A plain tap on row 1 during select mode adds B to the selection instead of counting; the
        // share text below still shows B at 0.
        touchRow(1, 0);
        list();
        assertTrue(MainActivity.isSelectMode);
        assertTrue(activity.shareButton.isShown());
        assertTrue(activity.saveDataButton.isShown());
        activity.shareButton.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The share intent is wrapped in a chooser and read back from its EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Each selected counter gives one "name : value" line, in list order.
        assertEquals("A : 0\nB : 0\n", share.getStringExtra(Intent.EXTRA_TEXT));

        // With is_usevolume on, volume up counts every selected counter by one, so B's row shows 1
        // and A is saved as 1 below.
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals("1", value(1));
        // Saving writes the selected counters and leaves select mode; the unselected first counter
        // stays 0.
        activity.saveDataButton.performClick();
        idle(0);
        assertFalse(MainActivity.isSelectMode);
        assertEquals("1", stored("A").getC_value().toString());
        assertEquals("1", stored("B").getC_value().toString());
        assertEquals("0", stored(context.getString(R.string.counter_1)).getC_value().toString());
    }

    @Test
    public void resetOffersUndoForASecondAndDeleteAsksFirst() {
        insert("A", "01/01/2024 10:00:00", "5", 0);
        insert("B", "01/01/2024 10:00:00", "7", 0);
        start();
        touchRow(0, 1000);
        touchRow(1, 0);
        list();
        // Reset stores the change at once for each selected counter: A goes from 5 to 0 and B's
        // reset count becomes 1. It also offers undo in a snackbar.
        activity.resetButton.performClick();
        assertTrue(activity.undoSnackbar.isShownOrQueued());
        assertEquals("0", stored("A").getC_value().toString());
        assertEquals(1, stored("B").getC_resetcounter());
        // The snackbar action restores the previous values; saving afterwards shows A 5 and B 7
        // stored again.
        activity.undoSnackbar.getView().findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        idle(1000);
        activity.saveDataButton.performClick();
        idle(0);
        assertEquals("5", stored("A").getC_value().toString());
        assertEquals("7", stored("B").getC_value().toString());

        touchRow(0, 1000);
        touchRow(1, 0);
        list();
        // Select all also takes in the app's own counter. After confirming with btn_sub in the
        // dialog, no counter is left and the empty layout shows.
        activity.selectAllButton.performClick();
        activity.deleteButton.performClick();
        activity.currentDialog.findViewById(R.id.btn_sub).performClick();
        idle(0);
        assertTrue(new CounterRepository(context).getAllCounters().isEmpty());
        assertEquals(View.VISIBLE, activity.homeFragment.counterFragment.emptyLayout.getVisibility());
    }

    @Test
    public void sortSheetOrdersByNameOrCreatedDateInEitherDirection() {
        insert("A", "01/02/2024 10:00:00", "0", 0);
        insert("B", "15/01/2024 10:00:00", "0", 0);
        start();
        String first = context.getString(R.string.counter_1);
        // Start-up order is A, B, then the app's own counter.
        assertEquals(Arrays.asList("A", "B", first), names());

        activity.sortButton.performClick();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        // Choosing descending reverses that order.
        sheet.findViewById(R.id.lin_descending).performClick();
        sheet.findViewById(R.id.submit).performClick();
        idle(1000);
        assertEquals(Arrays.asList(first, "B", "A"), names());

        activity.sortButton.performClick();
        sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.lin_date).performClick();
        sheet.findViewById(R.id.submit).performClick();
        idle(1000);
        // created dates: A 1 February, B 15 January, so A is the later one
        assertTrue(names().indexOf("A") < names().indexOf("B"));
        assertTrue(PrefsHelper.getBooleanPref(context, "is_sort_display"));
        assertTrue(PrefsHelper.getBooleanPref(context, "is_sort_assending"));
    }

    @Test
    public void layoutButtonSwitchesToTheGridAndKeepsTheChoice() {
        start();
        // The choice is stored in the pref and the list gets a StaggeredGridLayoutManager. name(0)
        // shows the rows are bound in the new layout.
        activity.listButton.performClick();
        idle(0);
        assertTrue(PrefsHelper.getBooleanPref(context, "is_list_recycl"));
        assertTrue(list().getLayoutManager() instanceof StaggeredGridLayoutManager);
        assertEquals(context.getString(R.string.counter_1), name(0));
    }

    @Test
    public void draggingARowToTheTopStoresTheNewOrder() {
        insert("A", "01/01/2024 10:00:00", "0", 0);
        insert("B", "01/01/2024 10:00:00", "0", 0);
        start();
        RecyclerView list = list();
        ItemTouchCallback callback = activity.homeFragment.counterFragment.itemTouchHelper;
        // Rows are A, B and the app's counter at index 2. That counter is dragged up one row at a
        // time, as ItemTouchHelper would report it.
        RecyclerView.ViewHolder dragged = list.getChildViewHolder(list.getChildAt(2));
        // Starts the drag as ItemTouchHelper does before any move.
        callback.onSelectedChanged(dragged, ItemTouchHelper.ACTION_STATE_DRAG);
        callback.onMove(list, dragged, list.getChildViewHolder(list.getChildAt(1)));
        callback.onMove(list, dragged, list.getChildViewHolder(list.getChildAt(0)));
        list();
        // clearView ends the drag and the order is stored. The top row gets the highest position:
        // 3, 2 and 1 from top to bottom.
        callback.clearView(list, dragged);
        assertEquals(Arrays.asList(context.getString(R.string.counter_1), "A", "B"), names());
        assertEquals(3, stored(context.getString(R.string.counter_1)).getC_position());
        assertEquals(2, stored("A").getC_position());
        assertEquals(1, stored("B").getC_position());
    }

    @Test
    public void tooltipShowsOnceOnTheFirstRowAndCloses() {
        start();
        // Laying out the list binds the first row, and the tooltip is shown for it. The pref then
        // records that it has been shown.
        list();
        idle(0);
        assertTrue(PrefsHelper.getBooleanPref(context, "is_tooltip_display"));
        View tooltip = tooltipWindow();
        assertNotNull(tooltip);
        tooltip.findViewById(R.id.btn_close).performClick();
        idle(0);
        assertNull(tooltipWindow());
    }

    /** The window, other than the activity's, that shows the tooltip_custom layout. */
    private View tooltipWindow() {
        // Robolectric keeps window roots in WindowManagerGlobal, whose private mViews list holds
        // every attached root view, popups included.
        Object windows = ReflectionHelpers.callStaticMethod(getClass().getClassLoader(), "android.view.WindowManagerGlobal", "getInstance");
        List<View> views = ReflectionHelpers.getField(windows, "mViews");
        for (View view : views) {
            // Skips the activity's own window and takes the first other root that has a close
            // button.
            if (view != activity.getWindow().getDecorView() && view.findViewById(R.id.btn_close) != null) {
                return view;
            }
        }
        return null;
    }
}
