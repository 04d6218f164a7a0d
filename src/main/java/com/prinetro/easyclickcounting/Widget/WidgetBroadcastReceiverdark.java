/*
 * Handles taps on the dark home-screen counter widget and redraws it. Each widget id is bound to a
 * counter id through a JSON list of WidgetModel entries kept in preferences under
 * "widget_dark_list". onReceive looks up the tapped widget's counter, applies an increment,
 * decrement, reset or open action, writes the change through CounterRepository, then calls
 * updateWidgets. updateWidgets reloads the bindings, can add one, and for each widget id builds
 * RemoteViews from the stored counter, wiring its buttons back to this receiver with the widget id
 * in "KEY_ID". The static fields are shared by every call in the process, so updateCounter depends
 * on onReceive having set database and currentCounter first.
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

public class WidgetBroadcastReceiverdark extends BroadcastReceiver {
    /**
     * Replaced on each onReceive and updateWidgets call; updateCounter uses whichever instance was
     * set last and opens and closes it around each write.
     */
    public static CounterRepository database;
    /**
     * Set by onReceive to the tapped widget's counter, then overwritten by updateCounter with the
     * freshly stored row and by updateWidgets with each counter it draws, so after a redraw it
     * holds the last widget drawn.
     */
    public static CounterModel currentCounter;
    public static Gson gson = new Gson();
    public static RemoteViews remoteViews;
    /**
     * One player shared by both sound methods, so a new tap replaces the sound still playing
     * instead of overlapping it.
     */
    public static MediaPlayer mediaPlayer;
    /**
     * Read from the "is_Inwidgets" preference at the start of each onReceive; the sound methods
     * play nothing while it is false.
     */
    public static boolean soundEnabled = false;
    /**
     * Stays 0 when no binding matches the tapped widget id, and getCounter(0) is then requested.
     */
    public int pendingCounterId;
    /**
     * Each entry pairs a counter id (getC_id) with an app widget id (getPostion); reloaded from
     * preferences before use in both onReceive and updateWidgets.
     */
    public static ArrayList<WidgetModel> widgetList = new ArrayList<>();

    @Override
    public final void onReceive(Context context, Intent intent) {
        database = new CounterRepository(context);
        soundEnabled= PrefsHelper.getBooleanPref(context,"is_Inwidgets");
        int mAppWidgetId = intent.getIntExtra("KEY_ID", -1);
        int[] widgetIds = new int[]{mAppWidgetId};
        widgetList.clear();
        String json = PrefsHelper.getStringPref(context, "widget_dark_list");
        // The Type is passed so Gson knows the element type of the list it builds.
        Type type = new WidgetListTypeToken().getType();
        widgetList = gson.fromJson(json, type);
        // Find the counter bound to the tapped widget
        if (widgetList.size() > 0) {
            for (int i = 0; i < widgetList.size(); i++) {
                // Every entry is checked, so if a widget id appears more than once the last
                // binding wins, the same rule updateWidgets uses.
                if (widgetList.get(i).getPostion() == mAppWidgetId) {
                    pendingCounterId = widgetList.get(i).getC_id();
                }
            }
        }
        currentCounter = database.getCounter(pendingCounterId);
        // A counter with no colour code gets no action at all; updateWidgets likewise draws such a
        // counter blank.
        if (currentCounter.getC_colorcode() != null) {
            if ("ACTION_BROADCASTWIDGETSAMPLE_ADD_dark".equals(intent.getAction())) {
                long incrby = currentCounter.getC_increby();
                BigInteger newval;
                CounterModel counterModel = new CounterModel();
                BigInteger currvalue = currentCounter.getC_value();
                int maxvalue = currentCounter.getC_maxvalu();
                int minvalue = currentCounter.getC_minvalue();
                int privvalue;
                String privdate;
                String formattedDate = AppHelpers.formatDate(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss"));
                String maxdate = currentCounter.getC_maxdate();
                String mindate = currentCounter.getC_mindate();
                // The step goes through its decimal string so it can be added to the BigInteger
                // value.
                BigInteger increby = new BigInteger(String.valueOf(incrby));
                // An empty max limit string means no upper bound, and the else branch always
                // increments.
                if (!currentCounter.getC_maxlimit().equals("")) {
                    // compareTo gives -1, 0 or 1; landing exactly on the limit is allowed, e.g.
                    // value 5, step 5 and limit 10 give 10.
                    int limitResult = currvalue.add(increby).compareTo(new BigInteger(currentCounter.getC_maxlimit()));
                    // The value after the step is compared, and it must not pass the limit. For
                    // example, value 9, limit 10 and step 5 stay 9.
                    if (limitResult != 1) {
                        // intValue keeps only the low 32 bits, so a value past the int range is
                        // narrowed in the previous-value field.
                        privvalue = currvalue.intValue();
                        privdate = currentCounter.getC_currentdate();
                        newval = currvalue.add(increby);
                        // With max 7 and value 7 stepped by 1, the new value 8 becomes the max and
                        // the max date becomes now.
                        if (maxvalue < newval.intValue()) {
                            maxvalue = newval.intValue();
                            maxdate = formattedDate;
                        }
                        playIncrementSound(context);
                    } else {
                        // Max limit reached: keep the stored values unchanged
                        counterModel.setC_value(currentCounter.getC_value());
                        counterModel.setC_currentdate(currentCounter.getC_currentdate());
                        counterModel.setC_maxdate(currentCounter.getC_maxdate());
                        counterModel.setC_maxvalu(currentCounter.getC_maxvalu());
                        counterModel.setC_mindate(currentCounter.getC_mindate());
                        counterModel.setC_minvalue(currentCounter.getC_minvalue());
                        counterModel.setC_priv_value(currentCounter.getC_priv_value());
                        counterModel.setC_priv_date(currentCounter.getC_priv_date());
                        // With listtype 0, updateWidgets reads the counter back from the database
                        // and never reads counterModel, so the widget is redrawn with the stored
                        // value; nothing is written and no sound plays.
                        AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
                        updateWidgets(context, widgetManager, widgetIds, counterModel, 0);
                        return;
                    }
                } else {
                    privvalue = currvalue.intValue();
                    privdate = currentCounter.getC_currentdate();
                    newval = currvalue.add(increby);
                    if (maxvalue < newval.intValue()) {
                        maxvalue = newval.intValue();
                        maxdate = formattedDate;
                    }
                    playIncrementSound(context);
                }
                counterModel.setC_value(newval);
                counterModel.setC_currentdate(formattedDate);
                counterModel.setC_maxdate(maxdate);
                counterModel.setC_maxvalu(maxvalue);
                counterModel.setC_mindate(mindate);
                counterModel.setC_minvalue(minvalue);
                counterModel.setC_priv_value(privvalue);
                counterModel.setC_priv_date(privdate);
                // updateCounter stores the counter's old current date as the previous date on its
                // own and takes its own timestamp, so privdate and formattedDate here only fill
                // the model passed below.
                updateCounter(newval.toString(), privvalue, maxvalue, minvalue, maxdate, mindate);
                AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
                updateWidgets(context, widgetManager, widgetIds, counterModel, 0);


            } else if ("ACTION_BROADCASTWIDGETSAMPLE_MIN_dark".equals(intent.getAction())) {
                CounterModel counterModel = new CounterModel();
                long decrby = currentCounter.getC_decridby();
                BigInteger oldvalue = currentCounter.getC_value();
                int maxvalue = currentCounter.getC_maxvalu();
                int minvalue = currentCounter.getC_minvalue();
                String maxdate = currentCounter.getC_maxdate();
                String mindate = currentCounter.getC_mindate();
                BigInteger newvalue;
                int privvalue;
                String privdate;
                BigInteger decrementBy = new BigInteger(String.valueOf(decrby));
                String formattedDate = AppHelpers.formatDate(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss"));
                // An empty min limit string means no lower bound.
                if (!currentCounter.getC_minlimit().equals("")) {
                    // Decrementing is allowed only while the step stays at or above the min
                    // limit. For example, value 2, limit 0 and step 5 stay 2.
                    int limitResult = oldvalue.subtract(decrementBy).compareTo(new BigInteger(currentCounter.getC_minlimit()));
                    // Only a result below the limit blocks; landing on it is allowed, e.g. value
                    // 5, step 5 and limit 0 give 0.
                    if (limitResult == -1) {
                        // Min limit reached: keep the stored values unchanged
                        counterModel.setC_value(currentCounter.getC_value());
                        counterModel.setC_currentdate(currentCounter.getC_currentdate());
                        counterModel.setC_maxdate(currentCounter.getC_maxdate());
                        counterModel.setC_maxvalu(currentCounter.getC_maxvalu());
                        counterModel.setC_mindate(currentCounter.getC_mindate());
                        counterModel.setC_minvalue(currentCounter.getC_minvalue());
                        counterModel.setC_priv_value(currentCounter.getC_priv_value());
                        privdate = currentCounter.getC_priv_date();
                        counterModel.setC_priv_date(privdate);
                        // As in the max-limit case, nothing is written, no sound plays, and the
                        // redraw shows the stored value.
                        AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
                        updateWidgets(context, widgetManager, widgetIds, counterModel, 0);
                        return;
                    } else {
                        privvalue = oldvalue.intValue();
                        privdate = currentCounter.getC_currentdate();
                        newvalue = oldvalue.subtract(decrementBy);
                        // With min 0 and a new value of -1, the min becomes -1 and the min date
                        // becomes now.
                        if (minvalue > newvalue.intValue()) {
                            minvalue = newvalue.intValue();
                            mindate = formattedDate;
                        }
                    }

                } else {
                    privvalue = oldvalue.intValue();
                    privdate = currentCounter.getC_currentdate();
                    newvalue = oldvalue.subtract(decrementBy);
                    if (minvalue > newvalue.intValue()) {
                        minvalue = newvalue.intValue();
                        mindate = formattedDate;
                    }
                }
                // Reached by both the limited and unlimited paths that change the value, so the
                // sound plays before the write.
                playDecrementSound(context);
                updateCounter(newvalue.toString(), privvalue, maxvalue, minvalue, maxdate, mindate);
                counterModel.setC_value(newvalue);
                counterModel.setC_currentdate(formattedDate);
                counterModel.setC_maxdate(maxdate);
                counterModel.setC_maxvalu(maxvalue);
                counterModel.setC_mindate(mindate);
                counterModel.setC_minvalue(minvalue);
                counterModel.setC_priv_value(privvalue);
                counterModel.setC_priv_date(privdate);
                AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
                updateWidgets(context, widgetManager, widgetIds, counterModel, 0);

            } else if ("ACTION_BROADCASTWIDGETSAMPLE_RESET_dark".equals(intent.getAction())) {
                // Resets to the counter's own reset value, not zero, with no limit check, and
                // raises the reset count by one.
                BigInteger reset = new BigInteger(String.valueOf(currentCounter.getC_reset()));
                int resett = currentCounter.getC_resetcounter() + 1;
                String formattedDate = AppHelpers.formatDate(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss"));
                database.openWritableDatabase();
                // The returned model is passed on, but updateWidgets with listtype 0 rereads the
                // counter itself.
                CounterModel counterModel = database.updateCounterValue(currentCounter.getC_id(), reset.toString(), formattedDate, resett);
                database.close();
                AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
                updateWidgets(context, widgetManager, widgetIds, counterModel, 0);

            } else if ("ACTION_BROADCASTWIDGETSAMPLE_OPEN_dark".equals(intent.getAction())) {
                Intent openIntent = new Intent(context, CounterActivity.class);
                openIntent.putExtra("c_id", currentCounter.getC_id());
                openIntent.putExtra("type", 1);
                // Starting an activity from a receiver's context needs FLAG_ACTIVITY_NEW_TASK.
                openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(openIntent);
                // Every bound widget is redrawn, not just the tapped one; the null model is fine
                // because listtype 0 never reads it.
                int[] allWidgetIds = new int[widgetList.size()];
                for (int i = 0; i < widgetList.size(); i++) {
                    allWidgetIds[i] = widgetList.get(i).getPostion();
                }
                updateWidgets(context, AppWidgetManager.getInstance(context), allWidgetIds, null, 0);
            }

        }
    }

    /**
     * Must run after onReceive has set database and currentCounter; returns the counter reread
     * after the write, which also replaces currentCounter.
     */
    public static CounterModel updateCounter(String value, int privval, int maxval, int minval, String maxdate, String mindate) {

        String operationDate = AppHelpers.formatDate(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss"));


        database.openWritableDatabase();
        // The counter's current date before the write is stored as the previous date, pairing with
        // privval.
        database.updateValueAndExtremes(currentCounter.getC_id(), value, operationDate, privval, currentCounter.getC_currentdate(), maxval, minval, maxdate, mindate);
        currentCounter = database.getCounter(currentCounter.getC_id());
        database.close();

        return currentCounter;
    }

    /**
     * A listtype of 1 first binds widgetIds[0] to counterModel's counter, so widgetIds must then
     * be non-empty and counterModel non-null; with any other listtype counterModel is never read.
     */
    public static void updateWidgets(Context context, AppWidgetManager widgetManager, int[] widgetIds, CounterModel counterModel, int listtype) {
        database = new CounterRepository(context);


        // The stored list is reloaded whenever one is stored, so a new process keeps the bindings.
        ArrayList<WidgetModel> saved = gson.fromJson(PrefsHelper.getStringPref(context, "widget_dark_list"), new WidgetListTypeToken().getType());
        // When nothing is stored Gson returns null, and the in-memory list is kept.
        if (saved != null) {
            widgetList.clear();
            widgetList = saved;
        }

        // Bind a newly placed widget to the given counter
        if (listtype == 1) {
            // Appending leaves any older entry for the same widget id in place; the lookups take
            // the last match, so the new binding wins.
            widgetList.add(new WidgetModel(counterModel.getC_id(), widgetIds[0]));
        }

        for (int widgetId : widgetIds) {
            // 0 marks that no binding was found and leads to the deleted-counter view.
            int id = 0;
            for (int i = 0; i < widgetList.size(); i++) {
                if (widgetList.get(i).getPostion() == widgetId) {
                    id = widgetList.get(i).getC_id();

                }
            }


            // Saved on every pass of the loop, which persists a binding appended above.
            String json = gson.toJson(widgetList);
            PrefsHelper.putStringPref(context, "widget_dark_list", json);
            // A fresh RemoteViews for each widget, so anything not set below keeps the layout's
            // defaults.
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.updating_widget_dark);
            // For an unbound widget, the buttons are hidden and a fixed label replaces the value.
            if (widgetList.size() == 0 || id == 0) {


                remoteViews.setViewVisibility(R.id.w_reset_dark, View.GONE);
                remoteViews.setViewVisibility(R.id.w_open_dark, View.GONE);
                remoteViews.setViewVisibility(R.id.w_dec_dark, View.GONE);
                remoteViews.setViewVisibility(R.id.delete_name_dark, View.VISIBLE);
                remoteViews.setInt(R.id.w_buttons_dark, "setBackgroundColor", Color.parseColor("#25294A"));
                remoteViews.setTextViewText(R.id.delete_name_dark, "Counter deleted");
                remoteViews.setTextViewText(R.id.w_value_dark, "");
            }

            else {
                currentCounter = database.getCounter(id);
                // A null colour code gets a blank value and fixed background with no click
                // handlers set.
                if (currentCounter.getC_colorcode() != null) {
                    remoteViews.setViewVisibility(R.id.w_reset_dark, View.VISIBLE);
                    remoteViews.setViewVisibility(R.id.w_open_dark, View.VISIBLE);
                    remoteViews.setViewVisibility(R.id.w_dec_dark, View.VISIBLE);
                    remoteViews.setViewVisibility(R.id.delete_name_dark, View.GONE);
                    // parseColor throws IllegalArgumentException for a colour string it cannot
                    // parse.
                    remoteViews.setInt(R.id.w_buttons_dark, "setBackgroundColor", Color.parseColor(currentCounter.getC_colorcode()));
                    remoteViews.setTextViewText(R.id.w_value_dark, String.valueOf(currentCounter.getC_value()));

                    Intent intent = new Intent(context, WidgetBroadcastReceiverdark.class);
                    intent.setAction("ACTION_BROADCASTWIDGETSAMPLE_OPEN_dark");
                    intent.putExtra("KEY_ID", widgetId);
                    PendingIntent pOpen ;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        // The widget id is the request code; extras do not make PendingIntents
                        // distinct, so this keeps each widget's intent and its KEY_ID apart. From
                        // Build.VERSION_CODES.S a mutability flag is required, hence
                        // FLAG_IMMUTABLE.
                        pOpen = PendingIntent.getBroadcast(context, widgetId, intent, PendingIntent.FLAG_IMMUTABLE);
                    }
                    else {
                        // Below S, FLAG_UPDATE_CURRENT replaces the extras of a matching
                        // PendingIntent that already exists.
                        pOpen=PendingIntent.getBroadcast(context,widgetId,intent,PendingIntent.FLAG_UPDATE_CURRENT);
                    }

                    remoteViews.setOnClickPendingIntent(R.id.w_open_dark, pOpen);

                    Intent intentPlus = new Intent(context, WidgetBroadcastReceiverdark.class);
                    intentPlus.setAction("ACTION_BROADCASTWIDGETSAMPLE_ADD_dark");
                    intentPlus.putExtra("KEY_ID", widgetId);

                    PendingIntent pPlus ;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        pPlus = PendingIntent.getBroadcast(context, widgetId, intentPlus, PendingIntent.FLAG_IMMUTABLE);
                    }
                    else {
                        pPlus=PendingIntent.getBroadcast(context,widgetId,intentPlus,PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    // Tapping the value text itself increments the counter.
                    remoteViews.setOnClickPendingIntent(R.id.w_value_dark, pPlus);

                    Intent intentReset = new Intent(context, WidgetBroadcastReceiverdark.class);
                    intentReset.setAction("ACTION_BROADCASTWIDGETSAMPLE_RESET_dark");
                    intentReset.putExtra("KEY_ID", widgetId);

                    PendingIntent pReset ;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        pReset = PendingIntent.getBroadcast(context, widgetId, intentReset, PendingIntent.FLAG_IMMUTABLE);
                    }
                    else {
                        pReset=PendingIntent.getBroadcast(context,widgetId,intentReset,PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    remoteViews.setOnClickPendingIntent(R.id.w_reset_dark, pReset);

                    Intent intentdwn = new Intent(context, WidgetBroadcastReceiverdark.class);
                    intentdwn.putExtra("KEY_ID", widgetId);
                    intentdwn.setAction("ACTION_BROADCASTWIDGETSAMPLE_MIN_dark");

                    PendingIntent pminus ;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        pminus = PendingIntent.getBroadcast(context, widgetId, intentdwn, PendingIntent.FLAG_IMMUTABLE);
                    }
                    else {
                        pminus=PendingIntent.getBroadcast(context,widgetId,intentdwn,PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    remoteViews.setOnClickPendingIntent(R.id.w_dec_dark, pminus);
                } else {
                    remoteViews.setInt(R.id.w_buttons_dark, "setBackgroundColor", Color.parseColor("#25294A"));
                    remoteViews.setTextViewText(R.id.w_value_dark, "");
                }
            }
            // Replaces the widget's whole view with this RemoteViews.
            widgetManager.updateAppWidget(widgetId, remoteViews);


        }


    }

    /**
     * Plays only when soundEnabled, which onReceive sets; the ADD path calls it only once the
     * limit check passes.
     */
    public static void playIncrementSound(Context context) {
        if (soundEnabled) {
            if (mediaPlayer != null) {
                // The old player is stopped and released before a new one is created, freeing its
                // resources.
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = MediaPlayer.create(context, R.raw.decrease);
            mediaPlayer.start();
        }
    }

    /**
     * Called by the MIN path whenever the value changes, with the same stop, release and create
     * sequence as playIncrementSound.
     */
    public static void playDecrementSound(Context context) {
        if (soundEnabled) {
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
