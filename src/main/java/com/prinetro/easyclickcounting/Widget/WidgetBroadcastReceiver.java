/*
 * Drives home-screen counter widgets by pairing each widget id with a counter id in a JSON list
 * stored in shared preferences under "widget_list", which is decoded through WidgetListTypeToken.
 * updateWidgets rebuilds every widget's RemoteViews from the database and wires its open, add,
 * reset and decrement buttons back to this receiver as broadcasts that carry the widget id.
 * onReceive maps that id back to a counter and applies the action. It persists the result through
 * saveCounter or the repository, then redraws the widget. The static fields dbHelper,
 * currentCounter, widgetList and mediaPlayer are shared across calls, and saveCounter relies on
 * onReceive having set dbHelper and currentCounter first.
 */
package com.prinetro.easyclickcounting.Widget;

import app.listeners.AppHelpers;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import app.database.CounterRepository;

import com.prinetro.easyclickcounting.Activity.CounterActivity;
import com.prinetro.easyclickcounting.Pojo.CounterModel;
import com.prinetro.easyclickcounting.Pojo.WidgetModel;
import com.prinetro.easyclickcounting.R;
import com.google.gson.Gson;

import app.helpers.PrefsHelper;

import java.lang.reflect.Type;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class WidgetBroadcastReceiver extends BroadcastReceiver {
    /**
     * Rebuilt for each widget id inside the updateWidgets loop and handed to AppWidgetManager, so
     * it only holds the last widget drawn.
     */
    public static RemoteViews remoteViews;
    public static Gson gson = new Gson();
    public static CounterRepository dbHelper;
    public static boolean soundEnabled = false;
    public static MediaPlayer mediaPlayer;
    /**
     * Each entry pairs a counter id (getC_id) with a widget id (getPostion); onReceive and
     * updateWidgets replace it with the copy decoded from preferences.
     */
    public static ArrayList<WidgetModel> widgetList = new ArrayList<WidgetModel>();
    /**
     * Set by onReceive and updateWidgets from the database; saveCounter reads its id and current
     * date and then replaces it with the reloaded row.
     */
    public static CounterModel currentCounter;
    /**
     * Starts at 0 and onReceive sets it only when a pairing matches the clicked widget id, so an
     * unmatched id looks up counter 0.
     */
    public int counterId;

    /**
     * Writes the new value and limits to the row of currentCounter, then reloads it. Callers must
     * set dbHelper and currentCounter first. Callers pass the value before the change as
     * previousvalue.
     */
    public static CounterModel saveCounter(String value, int previousvalue, int max, int min, String maxdate, String min_date) {

        // Timestamp of this change, in day/month/year order with 24-hour time, stored as the
        // counter's new current date.
        String operation_date = AppHelpers.formatDate(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss"));

        dbHelper.openWritableDatabase();
        // The counter's date before this call is passed as the previous date, so it has to be read
        // before the row is overwritten and currentCounter is reloaded.
        dbHelper.updateValueAndExtremes(currentCounter.getC_id(), value, operation_date, previousvalue, currentCounter.getC_currentdate(), max, min, maxdate, min_date);
        // Reloading makes the returned model match what the repository stored rather than the
        // values passed in.
        currentCounter = dbHelper.getCounter(currentCounter.getC_id());

        dbHelper.close();
        return currentCounter;
    }

    /**
     * Type_ID 1 appends a new pairing of counter to appWidgetIds[0] before drawing; with any other
     * value counter is never read, which is why the open action can pass null.
     */
    public static void updateWidgets(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds, CounterModel counter, int Type_ID) {
        dbHelper = new CounterRepository(context);

        // the saved list is reloaded whenever one is saved, so a new process keeps the pairings
        ArrayList<WidgetModel> saved = gson.fromJson(PrefsHelper.getStringPref(context, "widget_list"), new WidgetListTypeToken().getType());
        // Gson returns null when the preference holds no JSON, and in that case the in-memory list
        // is kept as it is.
        if (saved != null) {
            widgetList.clear();
            widgetList = saved;
        }

        if (Type_ID == 1) {
            // Nothing checks for an existing pairing of this widget id, so a repeat adds a second
            // entry.
            widgetList.add(new WidgetModel(counter.getC_id(), appWidgetIds[0]));
        }


        for (int appWidgetId : appWidgetIds) {
            int counterid = 0;

            // The loop does not stop at the first match, so the last matching pairing wins: if
            // widget 7 was paired with counter 3 and then counter 5, counter 5 is shown.
            for (int k = 0; k < widgetList.size(); k++) {
                if (widgetList.get(k).getPostion() == appWidgetId) {
                    counterid = widgetList.get(k).getC_id();
                }
            }
            // Written inside the loop, once per widget id, so a pairing appended above is
            // persisted even when only one widget is drawn.
            PrefsHelper.putStringPref(context, "widget_list", gson.toJson(widgetList));

            remoteViews =
                    new RemoteViews(context.getPackageName(), R.layout.updating_widget);

            // A counter id of 0 means the widget has no pairing, so it is drawn in its deleted
            // state with the action buttons hidden and the value blanked.
            if (widgetList.size() == 0 || counterid == 0) {
                remoteViews.setViewVisibility(R.id.w_reset, View.GONE);
                remoteViews.setViewVisibility(R.id.w_open, View.GONE);
                remoteViews.setViewVisibility(R.id.w_dec, View.GONE);
                remoteViews.setViewVisibility(R.id.delete_name, View.VISIBLE);
                remoteViews.setInt(R.id.w_buttons, "setBackgroundColor", Color.parseColor("#25294A"));

                remoteViews.setTextViewText(R.id.delete_name, "Counter deleted");
                remoteViews.setTextViewText(R.id.w_value, "");
            } else {
                // The widget always shows the counter as stored in the database, not the model
                // passed in by the caller.
                currentCounter = dbHelper.getCounter(counterid);
                // A counter with no colour code gets the default background and a blank value, and
                // its buttons get no click intents.
                if (currentCounter.getC_colorcode() != null) {
                    remoteViews.setViewVisibility(R.id.w_reset, View.VISIBLE);
                    remoteViews.setViewVisibility(R.id.w_open, View.VISIBLE);
                    remoteViews.setViewVisibility(R.id.w_dec, View.VISIBLE);
                    remoteViews.setViewVisibility(R.id.delete_name, View.GONE);
                    // Color.parseColor throws IllegalArgumentException if the stored colour string
                    // is not a recognised colour.
                    remoteViews.setInt(R.id.w_buttons, "setBackgroundColor", Color.parseColor(currentCounter.getC_colorcode()));
                    remoteViews.setTextViewText(R.id.w_value, String.valueOf(currentCounter.getC_value()));

                    // Open
                    Intent intent_open = new Intent(context, WidgetBroadcastReceiver.class);
                    intent_open.setAction("ACTION_BROADCASTWIDGETSAMPLE_OPEN");
                    // The widget id, not the counter id, travels with the click; onReceive
                    // resolves it through widgetList.
                    intent_open.putExtra("KEY_ID", appWidgetId);

                    PendingIntent pendingIntent_open;
                    // All four buttons use the widget id as request code, but their actions
                    // differ, so Android keeps them as separate PendingIntents. Android 12 (S) and
                    // later require a mutability flag, which is why FLAG_IMMUTABLE is chosen
                    // there.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        pendingIntent_open = PendingIntent.getBroadcast(context, appWidgetId, intent_open, PendingIntent.FLAG_IMMUTABLE);
                    } else {
                        pendingIntent_open = PendingIntent.getBroadcast(context, appWidgetId, intent_open, PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    remoteViews.setOnClickPendingIntent(R.id.w_open, pendingIntent_open);
                    // Add
                    Intent intent = new Intent(context, WidgetBroadcastReceiver.class);
                    intent.setAction("ACTION_BROADCASTWIDGETSAMPLE_ADD");
                    intent.putExtra("KEY_ID", appWidgetId);

                    PendingIntent pendingIntent;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        pendingIntent = PendingIntent.getBroadcast(context, appWidgetId, intent, PendingIntent.FLAG_IMMUTABLE);
                    } else {
                        pendingIntent = PendingIntent.getBroadcast(context, appWidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    // Tapping the value itself is the add button.
                    remoteViews.setOnClickPendingIntent(R.id.w_value, pendingIntent);

                    // reset
                    Intent intent_reset = new Intent(context, WidgetBroadcastReceiver.class);
                    intent_reset.setAction("ACTION_BROADCASTWIDGETSAMPLE_RESET");
                    intent_reset.putExtra("KEY_ID", appWidgetId);

                    PendingIntent pendingIntent_reset;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        pendingIntent_reset = PendingIntent.getBroadcast(context, appWidgetId, intent_reset, PendingIntent.FLAG_IMMUTABLE);
                    } else {
                        pendingIntent_reset = PendingIntent.getBroadcast(context, appWidgetId, intent_reset, PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    remoteViews.setOnClickPendingIntent(R.id.w_reset, pendingIntent_reset);

                    // min
                    Intent intent_dec = new Intent(context, WidgetBroadcastReceiver.class);
                    intent_dec.putExtra("KEY_ID", appWidgetId);
                    intent_dec.setAction("ACTION_BROADCASTWIDGETSAMPLE_MIN");

                    PendingIntent pendingIntent_dec;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        pendingIntent_dec = PendingIntent.getBroadcast(context, appWidgetId, intent_dec, PendingIntent.FLAG_IMMUTABLE);
                    } else {
                        pendingIntent_dec = PendingIntent.getBroadcast(context, appWidgetId, intent_dec, PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    remoteViews.setOnClickPendingIntent(R.id.w_dec, pendingIntent_dec);

                } else {
                    remoteViews.setInt(R.id.w_buttons, "setBackgroundColor", Color.parseColor("#25294A"));
                    remoteViews.setTextViewText(R.id.w_value, "");
                }

            }


            // Pushes the views for this one widget id before the loop moves on to the next.
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        }

    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A fresh repository per broadcast; the static methods called below use this instance.
        dbHelper = new CounterRepository(context);
        // Read on every broadcast, so changing the preference takes effect on the next tap.
        soundEnabled = PrefsHelper.getBooleanPref(context, "is_Inwidgets");
        // The widget id put in by updateWidgets, or -1 when the extra is absent; the add,
        // decrement and reset actions redraw only this one id.
        int currentItemId = intent.getIntExtra("KEY_ID", -1);
        int[] appWidgetIds = new int[]{currentItemId};

        widgetList.clear();
        String json = PrefsHelper.getStringPref(context, "widget_list");

        Type type = new WidgetListTypeToken().getType();
        // Replaces the list with the persisted pairings, so the lookup sees changes made through
        // any other path.
        widgetList = gson.fromJson(json, type);

        if (widgetList.size() > 0) {
            // As in updateWidgets, the last pairing with this widget id determines the counter.
            for (int k = 0; k < widgetList.size(); k++) {
                if (widgetList.get(k).getPostion() == currentItemId) {
                    counterId = widgetList.get(k).getC_id();
                }
            }
        }
        currentCounter = dbHelper.getCounter(counterId);
        String colorcode = currentCounter.getC_colorcode();

        // Counters without a colour code ignore every action, matching the blank widget
        // updateWidgets draws for them.
        if (colorcode != null) {
            if ("ACTION_BROADCASTWIDGETSAMPLE_ADD".equals(intent.getAction())) {
                CounterModel counterModel = currentCounter;
                long increment = counterModel.getC_increby();
                CounterModel counter = new CounterModel();
                BigInteger currentvalue = counterModel.getC_value();
                int max = counterModel.getC_maxvalu();
                int min = counterModel.getC_minvalue();

                String operation_date = AppHelpers.formatDate(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss"));
                String maxdate = counterModel.getC_maxdate();
                String min_date = counterModel.getC_mindate();

                BigInteger varBig;
                int previousvalue;
                String previousdate;
                int maxint;
                String maxintdate;

                // The long step is moved into a BigInteger through its decimal string so it can be
                // added to the BigInteger value.
                BigInteger increment_by_BigInteger = new BigInteger(String.valueOf(increment));

                // An empty max-limit string means the counter has no upper limit.
                if (!counterModel.getC_maxlimit().equals("")) {
                    BigInteger maxlimit = new BigInteger(counterModel.getC_maxlimit());
                    // A step that would pass the limit leaves the counter unchanged, with no sound
                    // and no save. With limit 10, value 9 and step 5, the value stays 9.
                    if (currentvalue.add(increment_by_BigInteger).compareTo(maxlimit) == 1) {
                        //add while max value reched
                        counter.setC_value(counterModel.getC_value());
                        // The model handed to updateWidgets copies the unchanged values, but
                        // updateWidgets redraws from the database, so nothing shown changes.
                        counter.setC_currentdate(counterModel.getC_currentdate());

                        counter.setC_maxdate(counterModel.getC_maxdate());
                        counter.setC_maxvalu(counterModel.getC_maxvalu());
                        counter.setC_mindate(counterModel.getC_mindate());
                        counter.setC_minvalue(counterModel.getC_minvalue());
                        counter.setC_priv_value(counterModel.getC_priv_value());
                        counter.setC_priv_date(counterModel.getC_priv_date());


                    } else {
                        // add under max value limit
                        varBig = currentvalue.add(increment_by_BigInteger);
                        // The previous value and the max comparison use BigInteger.intValue, which
                        // keeps only the low 32 bits of the number.
                        previousvalue = currentvalue.intValue();
                        previousdate = counterModel.getC_currentdate();
                        // A new value above the stored maximum becomes the maximum, dated now:
                        // with max 10, value 9 and step 3, the value 12 replaces the max of 10
                        // with this operation's date.
                        if (max < varBig.intValue()) {
                            maxint = varBig.intValue();

                            maxintdate = operation_date;
                        } else {
                            maxint = max;
                            maxintdate = maxdate;
                        }

                        // The sound plays before the save, so it is heard even while the database
                        // write is still running.
                        playIncrementSound(context);
                        counter.setC_value(varBig);
                        counter.setC_currentdate(operation_date);
                        counter.setC_maxdate(maxintdate);
                        counter.setC_maxvalu(maxint);
                        counter.setC_mindate(min_date);
                        counter.setC_minvalue(min);
                        counter.setC_priv_value(previousvalue);
                        counter.setC_priv_date(previousdate);

                        // Writes through currentCounter, which was loaded above for the same
                        // counter as counterModel.
                        saveCounter(varBig.toString(), previousvalue, maxint, min, maxintdate, min_date);
                    }
                } else {
                    // add without a max value limit
                    varBig = currentvalue.add(increment_by_BigInteger);
                    previousvalue = currentvalue.intValue();
                    previousdate = counterModel.getC_currentdate();
                    if (max < varBig.intValue()) {
                        maxint = varBig.intValue();

                        maxintdate = operation_date;
                    } else {
                        maxint = max;
                        maxintdate = maxdate;
                    }
                    playIncrementSound(context);
                    counter.setC_value(varBig);
                    counter.setC_currentdate(operation_date);
                    counter.setC_maxdate(maxintdate);
                    counter.setC_maxvalu(maxint);
                    counter.setC_mindate(min_date);
                    counter.setC_minvalue(min);
                    counter.setC_priv_value(previousvalue);
                    counter.setC_priv_date(previousdate);

                    saveCounter(varBig.toString(), previousvalue, maxint, min, maxintdate, min_date);
                }

                // Type_ID 0 stops updateWidgets from adding a pairing, and the widget is redrawn
                // from the database just written.
                updateWidgets(context, AppWidgetManager.getInstance(context), appWidgetIds, counter, 0);
            } else if ("ACTION_BROADCASTWIDGETSAMPLE_MIN".equals(intent.getAction())) {
                CounterModel counterModel = currentCounter;
                CounterModel counter = new CounterModel();
                long decrementby = counterModel.getC_decridby();

                BigInteger currentvalue = counterModel.getC_value();
                int max = counterModel.getC_maxvalu();
                int min = counterModel.getC_minvalue();

                String maxdate = counterModel.getC_maxdate();
                String mindate = counterModel.getC_mindate();
                BigInteger decrement_by_BigInteger = new BigInteger(String.valueOf(decrementby));
                String operation_date = AppHelpers.formatDate(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss"));
                BigInteger varBig;
                int previousvalue;
                String previousdate;
                int minmint;
                String minmindate;

                // An empty min-limit string means the counter has no lower limit.
                if (!counterModel.getC_minlimit().equals("")) {
                    BigInteger minlimit = new BigInteger(counterModel.getC_minlimit());
                    // A step that would go below the limit leaves the counter unchanged. With
                    // limit 0, value 2 and step 5, the value stays 2.
                    if (currentvalue.subtract(decrement_by_BigInteger).compareTo(minlimit) == -1) {
                        //do not decrease while min value reched
                        counter.setC_value(counterModel.getC_value());
                        counter.setC_currentdate(counterModel.getC_currentdate());

                        counter.setC_maxdate(counterModel.getC_maxdate());
                        counter.setC_maxvalu(counterModel.getC_maxvalu());
                        counter.setC_mindate(counterModel.getC_mindate());
                        counter.setC_minvalue(counterModel.getC_minvalue());
                        counter.setC_priv_value(counterModel.getC_priv_value());
                        counter.setC_priv_date(counterModel.getC_priv_date());

                    } else {
                        // decrease under min value limit
                        varBig = currentvalue.subtract(decrement_by_BigInteger);
                        previousvalue = currentvalue.intValue();
                        previousdate = counterModel.getC_currentdate();
                        // A new value below the stored minimum becomes the minimum, dated now:
                        // with min 0, value 2 and step 5, the value -3 replaces the min of 0.
                        if (min > varBig.intValue()) {
                            minmint = varBig.intValue();
                            minmindate = operation_date;
                        } else {
                            minmint = min;
                            minmindate = mindate;
                        }
                        playDecrementSound(context);
                        counter.setC_value(varBig);
                        counter.setC_currentdate(operation_date);
                        counter.setC_maxdate(maxdate);
                        counter.setC_maxvalu(max);
                        counter.setC_mindate(minmindate);
                        counter.setC_minvalue(minmint);
                        counter.setC_priv_value(previousvalue);
                        counter.setC_priv_date(previousdate);

                        // Only the minimum side changes here; the max and its date are written
                        // back unchanged.
                        saveCounter(varBig.toString(), previousvalue, max, minmint, maxdate, minmindate);
                    }
                } else {
                    // decrease without a min value limit
                    varBig = currentvalue.subtract(decrement_by_BigInteger);
                    previousvalue = currentvalue.intValue();
                    previousdate = counterModel.getC_currentdate();
                    if (min > varBig.intValue()) {
                        minmint = varBig.intValue();
                        minmindate = operation_date;
                    } else {
                        minmint = min;
                        minmindate = mindate;
                    }
                    playDecrementSound(context);
                    counter.setC_value(varBig);
                    counter.setC_currentdate(operation_date);
                    counter.setC_maxdate(maxdate);
                    counter.setC_maxvalu(max);
                    counter.setC_mindate(minmindate);
                    counter.setC_minvalue(minmint);
                    counter.setC_priv_value(previousvalue);
                    counter.setC_priv_date(previousdate);

                    saveCounter(varBig.toString(), previousvalue, max, minmint, maxdate, minmindate);
                }
                updateWidgets(context, AppWidgetManager.getInstance(context), appWidgetIds, counter, 0);
            } else if ("ACTION_BROADCASTWIDGETSAMPLE_RESET".equals(intent.getAction())) {

                CounterModel counterModel = currentCounter;

                // The counter goes back to its configured reset value, and its count of resets is
                // incremented before being stored.
                int resetcounter = counterModel.getC_resetcounter();
                BigInteger resetvalue = new BigInteger(String.valueOf(counterModel.getC_reset()));

                //count this reset
                resetcounter += 1;
                // Locale.US keeps the digits of this timestamp in ASCII whatever the device locale
                // is.
                String dateX = AppHelpers.formatDate(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US));

                //reset counter
                dbHelper.openWritableDatabase();
                // The repository both writes the reset and returns a model, which is passed on to
                // updateWidgets.
                CounterModel resetModel = dbHelper.updateCounterValue(counterModel.getC_id(), resetvalue.toString(), dateX, resetcounter);
                dbHelper.close();

                updateWidgets(context, AppWidgetManager.getInstance(context), appWidgetIds, resetModel, 0);
            } else if ("ACTION_BROADCASTWIDGETSAMPLE_OPEN".equals(intent.getAction())) {
                // type 1 goes to CounterActivity along with the counter id.
                Intent intent_OPEN = new Intent(context, CounterActivity.class);
                intent_OPEN.putExtra("c_id", currentCounter.getC_id());
                intent_OPEN.putExtra("type", 1);
                // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a
                // receiver's context, which is not an activity.
                intent_OPEN.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent_OPEN);
                // Unlike the other actions, opening redraws every paired widget, gathering their
                // ids from widgetList.
                int[] appwidgetids = new int[widgetList.size()];
                for (int k = 0; k < widgetList.size(); k++) {
                    appwidgetids[k] = widgetList.get(k).getPostion();
                }
                // A null counter is accepted because Type_ID 0 never reads it.
                updateWidgets(context, AppWidgetManager.getInstance(context), appwidgetids, null, 0);

            }
        }
    }

    /**
     * Releases any player that is still sounding before starting a new one, so only one plays at a
     * time. Does nothing unless soundEnabled is set.
     */
    public static void playIncrementSound(Context context) {
        if (soundEnabled) {
            if (mediaPlayer != null) {
                // The old player is stopped and released before it is dropped, so its native
                // resources are freed.
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            // A new player is created on each tap.
            mediaPlayer = MediaPlayer.create(context, R.raw.decrease);
            mediaPlayer.start();
        }

    }

    /**
     * Loads the same raw resource as playIncrementSound.
     */
    public static void playDecrementSound(Context context) {
        if (soundEnabled) {
            // Same replace-then-play order as playIncrementSound, sharing the one static
            // mediaPlayer.
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = MediaPlayer.create(context, R.raw.decrease);
            mediaPlayer.start();
        }


    }
}
