/*
 * Drives the counter, full-screen, edit and history activities through Robolectric against a real
 * CounterRepository, and checks both the views and the rows stored after each action. seed runs
 * before every test and gives each one a fresh counter linked to a tag. The helpers open a screen,
 * advance the main looper clock, read view texts and end a touch. A fresh screen ignores taps
 * until the clock has moved on, which is why open and some tests idle before tapping. The ad
 * settings are static and are put back to 0 after each test.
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
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ColorListAdapter;
import app.config.AdConfig;
import app.database.CounterRepository;
import app.helpers.PrefsHelper;
import app.listeners.AppHelpers;

import com.prinetro.easyclickcounting.AppStart;
import com.prinetro.easyclickcounting.Pojo.CounterModel;
import com.prinetro.easyclickcounting.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The jobs of one counter: the counter screen, full screen, edit and history, each started with
 * the extras its sender in the app puts, on counters stored as the app stores them.
 */
@RunWith(RobolectricTestRunner.class)
public class CounterScreensTest {

    private Application app;
    /**
     * Id of the counter seed inserts. Tests that need limits or a reset value insert their own
     * counter instead.
     */
    private int counterId;

    /** The tags of the first start and one counter "Laps" (steps +2 / -1, actions "5 -5") in "Games". */
    @Before
    public void seed() {
        app = RuntimeEnvironment.getApplication();
        CounterRepository repository = new CounterRepository(app);
        // addMasterLink below links tag id 2 to the counter, and the counter screen later lists
        // only Games, the second tag inserted here.
        repository.insertTag("All", 0);
        repository.insertTag("Games", 1);
        counterId = insert("Laps", 0, "", "");
        repository.addMasterLink(2, counterId);
    }

    @After
    public void adsOff() {
        // These fields are static, so a test that raises them would otherwise carry its ad
        // settings into later tests.
        AdConfig.networkStatus = 0;
        AdConfig.counterBackFsStatus = 0;
    }

    private int insert(String name, int reset, String max, String min) {
        // Both date columns get the current time in this pattern, which gives the history screen
        // dates to show.
        String date = AppHelpers.formatDate(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US));
        // The value starts at "0". The seeded counter passes empty max and min strings and counts
        // freely in both directions; the limit tests pass "3", "-3" or "-1" only where they want a
        // bound.
        return new CounterRepository(app).insertCounter(name, date, date, "0", reset, 2, 1, "#8c47fb", max, min, "5 -5");
    }

    private CounterModel stored(int id) {
        return new CounterRepository(app).getCounter(id);
    }

    /** Starts a screen and lets the clock pass the 700 ms tap guard of its buttons. */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup runs the activity through create, start, postCreate, resume and visible, so its
        // views exist. setClass sets the target component on the caller's intent.
        T activity = Robolectric.buildActivity(type, intent.setClass(app, type)).setup().get();
        idle(1000);
        AppStart.settle(activity);
        return activity;
    }

    /** The texts of the rows of a list, in order. */
    private static List<String> rows(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        // getChildCount covers only the rows the RecyclerView has laid out, which is enough for
        // the short lists in these tests.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    private CounterActivity counter(int id, int type) {
        return open(CounterActivity.class, new Intent().putExtra("type", type).putExtra("c_id", id));
    }

    private static void idle(long millis) {
        // Moves the paused main looper's clock forward and runs every task due by then, including
        // delayed repeats and timers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void release(View view) {
        // An ACTION_UP ends a press started by performLongClick, which is what stops
        // hold-to-repeat counting in these tests.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Test
    public void counterScreenShowsTheCounterAndCountsByItsStepsWithSoundAndVibration() {
        // Sound is switched on before the screen opens, so a step plays clickSound.
        PrefsHelper.putBooleanPref(app, "is_inapp", true);
        PrefsHelper.putBooleanPref(app, "is_counter_sound", true);
        // ShadowMediaPlayer needs media info for a data source before it can prepare; this gives
        // every source a 100 ms length and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        CounterActivity activity = counter(counterId, 0);

        assertEquals("Laps", text(activity, R.id.txt_title));
        assertEquals(Color.parseColor("#8c47fb"), ((TextView) activity.findViewById(R.id.txt_value)).getCurrentTextColor());
        assertEquals("[Games]", rows(activity.findViewById(R.id.rv_selectedtag), R.id.txt_action).toString());
        // One plus step adds 2 from 0, and one minus step takes 1 back, leaving 1 both on screen
        // and in the database.
        activity.findViewById(R.id.imgPlus).performClick();
        assertEquals("2", text(activity, R.id.txt_value));
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(activity.clickSound).getState());
        assertTrue(shadowOf(activity.getSystemService(android.os.Vibrator.class)).isVibrating());
        activity.findViewById(R.id.imgMin).performClick();
        assertEquals("1", text(activity, R.id.txt_value));
        assertEquals("1", stored(counterId).getC_value().toString());
    }

    @Test
    public void holdingPlusRepeatsAtTheSpeedSettingUntilRelease() {
        PrefsHelper.putIntPref(app, "speed_of_counting", 90);
        CounterActivity activity = counter(counterId, 0);
        View plus = activity.findViewById(R.id.imgPlus);

        // The hold lasts a full second of looper time before the release.
        plus.performLongClick();
        idle(1000);
        release(plus);
        String held = text(activity, R.id.txt_value);
        // A second idle after the release checks that repeating really stopped, since the shown
        // and stored values must not move. The threshold of 20 can only be passed at the fast
        // setting, because the default speed would reach only about 10.
        idle(1000);
        // A step of 2 about every 50 ms; the default speed (250 ms) gives 5 steps in that second.
        assertTrue(Integer.parseInt(held) > 20);
        assertEquals(held, text(activity, R.id.txt_value));
        assertEquals(held, stored(counterId).getC_value().toString());
    }

    @Test
    public void limitsStopCountingAndTheResetValueStartsAgainFromZero() {
        // Reset value 4, no maximum, minimum -1. From 0, +2 gives 2 and a second +2 reaches 4, so
        // the shown value returns to 0 and the reset count becomes 1.
        int id = insert("Sets", 4, "", "-1");
        CounterActivity activity = counter(id, 0);
        View plus = activity.findViewById(R.id.imgPlus);
        View minus = activity.findViewById(R.id.imgMin);

        plus.performClick();
        plus.performClick();
        assertEquals("0", text(activity, R.id.txt_value));
        assertEquals(1, stored(id).getC_resetcounter());
        // Minus from 0 gives -1. The next step would reach -2, below the minimum, so it is not
        // taken and -1 stays shown and stored.
        minus.performClick();
        minus.performClick();
        assertEquals("-1", text(activity, R.id.txt_value));
        assertEquals("-1", stored(id).getC_value().toString());
    }

    @Test
    public void volumeKeysCountOnlyWhenTheSettingIsOn() {
        CounterActivity activity = counter(counterId, 0);
        KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP);

        // Left to the system, which changes the volume.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, event));
        assertEquals("0", text(activity, R.id.txt_value));
        // With the setting on, volume up adds the +2 step and volume down takes 1, ending at 1.
        // Changing the preference on an already open screen is enough for it to take effect.
        PrefsHelper.putBooleanPref(app, "is_usevolume", true);
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, event);
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, event);
        assertEquals("1", stored(counterId).getC_value().toString());
    }

    @Test
    public void aStepThatWouldPassALimitIsNotTaken() {
        // Limits of 3 and -3.
        int id = insert("Sets", 0, "3", "-3");
        CounterActivity activity = counter(id, 0);

        // -5 from 0 and a third +2 would each pass a limit, on the counter and on the full screen.
        ((RecyclerView) activity.findViewById(R.id.rv_action)).getChildAt(1).findViewById(R.id.lin_tag).performClick();
        assertEquals("0", stored(id).getC_value().toString());
        // Plus from 0 gives 2. Then 2 + 2 = 4 is above 3, so the second and third taps change
        // nothing.
        for (int i = 0; i < 3; i++) {
            activity.findViewById(R.id.imgPlus).performClick();
        }
        assertEquals("2", stored(id).getC_value().toString());
        // The full screen's plus half applies the same check to the stored value 2 and also leaves
        // it unchanged.
        open(FullScreenActivity.class, new Intent().putExtra("c_id", id)).findViewById(R.id.frameMax).performClick();
        assertEquals("2", stored(id).getC_value().toString());
    }

    @Test
    public void backLeavesWhenTheBackAdIsOffForTheAdType() {
        // isFinishing is checked right after the press, so with these ad values back must leave
        // without waiting for any ad.
        AdConfig.networkStatus = 9;
        AdConfig.counterBackFsStatus = 1;
        CounterActivity activity = counter(counterId, 0);

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void quickActionChipsAddAndSubtractTheirValue() {
        CounterActivity activity = counter(counterId, 0);
        RecyclerView actions = activity.findViewById(R.id.rv_action);

        // The action text "5 -5" becomes one chip per number, shown with its sign.
        assertEquals("[+5, -5]", rows(actions, R.id.txt_action).toString());
        // +5, +5 and -5 from 0 leave 5. The chips use their own amounts, not the +2 and -1 steps.
        actions.getChildAt(0).findViewById(R.id.lin_tag).performClick();
        actions.getChildAt(0).findViewById(R.id.lin_tag).performClick();
        actions.getChildAt(1).findViewById(R.id.lin_tag).performClick();
        assertEquals("5", text(activity, R.id.txt_value));
        assertEquals("5", stored(counterId).getC_value().toString());
    }

    @Test
    public void resetIsWrittenAfterTwoSecondsUnlessUndone() {
        CounterActivity activity = counter(counterId, 0);
        activity.findViewById(R.id.imgPlus).performClick();

        // The reset shows 0 at once, but the write waits. Undo restores the shown 2, and after
        // 2100 ms, past the two-second delay, the stored value is still 2.
        activity.findViewById(R.id.lin_reset).performClick();
        assertEquals("0", text(activity, R.id.txt_value));
        activity.undoSnackbar.getView().findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        idle(2100);
        assertEquals("2", text(activity, R.id.txt_value));
        assertEquals("2", stored(counterId).getC_value().toString());

        // Without undo the delayed write happens: the value becomes 0 and the reset count is
        // raised to 1.
        activity.findViewById(R.id.lin_reset).performClick();
        idle(2100);
        assertEquals("0", stored(counterId).getC_value().toString());
        assertEquals(1, stored(counterId).getC_resetcounter());
    }

    @Test
    public void deleteAsksFirstThenRemovesTheCounter() {
        CounterActivity activity = counter(counterId, 0);

        // btn_can cancels the confirm dialog and leaves the counter stored.
        activity.findViewById(R.id.lin_delete).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_can).performClick();
        assertEquals("Laps", stored(counterId).getC_name());
        // Waits out the tap guard so the second delete tap is not ignored.
        idle(1000);
        activity.findViewById(R.id.lin_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sub).performClick();
        // A deleted counter reads back with a null name, and its tag links are removed along with
        // it.
        assertNull(stored(counterId).getC_name());
        assertTrue(new CounterRepository(app).getMastersByCounter(counterId).isEmpty());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void buttonsOpenEditHistoryAndFullScreenAndBackFromAWidgetOpensHome() {
        CounterActivity activity = counter(counterId, 0);

        // getNextStartedActivity hands back started intents one at a time, so each call here reads
        // the intent from the click just before it.
        activity.findViewById(R.id.lin_edit).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("Edit Counter", edit.getStringExtra("edit"));
        activity.findViewById(R.id.lin_history).performClick();
        assertEquals(counterId, shadowOf(activity).getNextStartedActivity().getIntExtra("c_id", 0));
        activity.findViewById(R.id.lin_fullscreen).performClick();
        assertEquals("Laps", shadowOf(activity).getNextStartedActivity().getStringExtra("counter_name"));

        // With type 1, the back button opens MainActivity and finishes this screen.
        CounterActivity fromWidget = counter(counterId, 1);
        fromWidget.findViewById(R.id.lin_back).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(fromWidget).getNextStartedActivity().getComponent().getClassName());
        assertTrue(fromWidget.isFinishing());
    }

    @Test
    public void fullScreenCountsOnBothHalvesAndSpeaksTheValue() {
        FullScreenActivity activity = open(FullScreenActivity.class,
                new Intent().putExtra("c_id", counterId).putExtra("counter_name", (CharSequence) "Laps"));

        assertEquals("Laps", text(activity, R.id.txtTitle));
        // The two halves step by the counter's +2 and -1, so 0 becomes 2 and then 1.
        activity.findViewById(R.id.frameMax).performClick();
        activity.findViewById(R.id.frameMin).performClick();
        assertEquals("1", text(activity, R.id.txtvalu));
        // Speaking is switched on. A 100 ms hold then adds one +2 step, and the spoken text is the
        // new value 3.
        activity.findViewById(R.id.lin_speak).performClick();
        activity.findViewById(R.id.frameMax).performLongClick();
        idle(100);
        release(activity.findViewById(R.id.frameMax));
        idle(1000);
        assertEquals("3", shadowOf(activity.tts).getLastSpokenText());
        // As on the counter screen, volume keys are left to the system until is_usevolume is on.
        // After that, volume down takes 1 from 3.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
        PrefsHelper.putBooleanPref(app, "is_usevolume", true);
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertEquals("2", stored(counterId).getC_value().toString());
        activity.findViewById(R.id.lin_vibrate).performClick();
        activity.findViewById(R.id.lin_sound).performClick();
        assertTrue(activity.vibrateEnabled && activity.soundEnabled);
    }

    @Test
    public void newCounterNeedsAUniqueNameThenIsSavedAndOpened() {
        EditActivity activity = open(EditActivity.class, new Intent().putExtra("type", 1).putExtra("t_id", 1)
                .putExtra("c_name", "Laps").putExtra("color_name", "#E87034").putExtra("edit", "New Counter"));
        ((EditText) activity.findViewById(R.id.value)).setText("3");
        ((EditText) activity.findViewById(R.id.ed_reset)).setText("0");
        ((EditText) activity.findViewById(R.id.ed_incrsby)).setText("2");
        ((EditText) activity.findViewById(R.id.ed_dicrsby)).setText("1");
        ((EditText) activity.findViewById(R.id.ed_maxvalu)).setText("10");
        // a blank action word is taken like any other text
        ((EditText) activity.findViewById(R.id.ed_action)).setText("  ");
        ((EditText) activity.findViewById(R.id.ed_action)).setText("5 -5");

        // The first save opens nothing. After the name is changed to "Reps", the save goes through
        // and opens the new counter.
        activity.findViewById(R.id.lin_save).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        ((EditText) activity.findViewById(R.id.ed_name)).setText("Reps");
        activity.findViewById(R.id.lin_save).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(CounterActivity.class.getName(), opened.getComponent().getClassName());
        // The new id comes back in the c_id extra of the CounterActivity intent, and the stored
        // row keeps the value and maximum typed in.
        CounterModel created = stored(opened.getIntExtra("c_id", 0));
        assertEquals("Reps", created.getC_name());
        assertEquals("3", created.getC_value().toString());
        assertEquals("10", created.getC_maxlimit());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void editingAsksToSaveOnBackAndSavesTheChanges() {
        EditActivity activity = open(EditActivity.class, new Intent().putExtra("c_id", counterId).putExtra("edit", "Edit Counter"));
        assertEquals("Laps", text(activity, R.id.ed_name));

        ((EditText) activity.findViewById(R.id.ed_name)).setText("Long laps");
        RecyclerView colors = activity.findViewById(R.id.rv_color);
        // Picks the second colour and taps the only tag card, Games, which removes the counter's
        // link to it when saved.
        colors.getChildAt(1).findViewById(R.id.lin_click).performClick();
        RecyclerView tags = activity.findViewById(R.id.rv_tags);
        assertEquals("[Games]", rows(tags, R.id.txt_action).toString());
        tags.getChildAt(0).findViewById(R.id.card_view).performClick();
        // Back with unsaved changes shows a dialog instead of leaving, and its positive button
        // saves.
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertFalse(activity.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idle(0) runs any tasks already posted without moving the clock, so whatever the dialog
        // click posted completes before the checks.
        idle(0);
        assertEquals("Long laps", stored(counterId).getC_name());
        assertEquals(((ColorListAdapter) colors.getAdapter()).colors.get(1).getColorcode(), stored(counterId).getC_colorcode());
        assertTrue(new CounterRepository(app).getMastersByCounter(counterId).isEmpty());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void historyShowsTheRecordsOfTheCounter() {
        // 0 + 2 + 2 - 1 gives 3, with 4 as both the value just before the last step and the
        // highest reached.
        CounterActivity counter = counter(counterId, 0);
        counter.findViewById(R.id.imgPlus).performClick();
        counter.findViewById(R.id.imgPlus).performClick();
        counter.findViewById(R.id.imgMin).performClick();

        // The step down from 4 to 3 must leave the recorded maximum at 4.
        HistoryActivity activity = open(HistoryActivity.class, new Intent().putExtra("c_id", counterId));
        assertEquals("3", text(activity, R.id.txtvalue));
        assertEquals("4", text(activity, R.id.priv_value));
        assertEquals("4", text(activity, R.id.max_value));
        assertTrue(text(activity, R.id.txt_createddate).startsWith(activity.getString(R.string.created)));
        assertNotNull(stored(counterId).getC_maxdate());
    }

    @Test
    public void historyOfACounterWithoutStoredDatesStillOpens() {
        // Both dates are empty strings, and the history screen must still open.
        int id = new CounterRepository(app).insertCounter("Old", "", "", "0", 0, 1, 1, "#8c47fb", "", "", "");

        HistoryActivity activity = open(HistoryActivity.class, new Intent().putExtra("c_id", id));
        // The created line keeps its label and separator with nothing after them, and the max date
        // stays blank.
        assertEquals(activity.getString(R.string.created) + " : ", text(activity, R.id.txt_createddate));
        assertEquals("", text(activity, R.id.max_date));
    }
}
