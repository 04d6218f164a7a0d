package com.prinetro.easyclickcounting.Widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.SharedPreferences;

import com.prinetro.easyclickcounting.Pojo.WidgetModel;
import com.google.gson.Gson;

import app.helpers.PrefsHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Implementation of App Widget functionality.
 */
public class CountAppWidgetdark extends AppWidgetProvider {


    /**
     * Static, so it lasts only as long as the process. onDeleted reads the saved list again
     * before editing it.
     */
    public static ArrayList<WidgetModel> widgetList = new ArrayList<>();
    public static Gson gson = new Gson();
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        if (widgetList != null) {
            widgetList.clear();
        }

        String allwidget=PrefsHelper.getStringPref(context,"widget_dark_list");
        Type type = new WidgetListTypeToken().getType();
        // Gson returns null for null input or for the JSON text null, so widgetList may be null
        // from here on.
        widgetList = gson.fromJson(allwidget,type);


        // An id of 0 in the first slot means refresh every widget saved in widget_dark_list, using
        // the ids stored there.
        if (appWidgetIds[0] ==0)
        {
            if (widgetList!=null)
            {
                int w_arr[] = new int[widgetList.size()];
                for (int i = 0; i < widgetList.size(); i++) {
                    w_arr[i] = widgetList.get(i).getPostion();
                }
                WidgetBroadcastReceiverdark.updateWidgets(context, appWidgetManager, w_arr, null,0);
            }

        }
        else
        {
            WidgetBroadcastReceiverdark.updateWidgets(context, appWidgetManager, appWidgetIds, null,0);
        }
        // There may be multiple widgets active, so update all of them
    }

    @Override
    public void onEnabled(Context context) {
        // Enter relevant functionality for when the first widget is created
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        widgetList = gson.fromJson(PrefsHelper.getStringPref(context,"widget_dark_list"), new WidgetListTypeToken().getType());
        for (int appWidgetId : appWidgetIds) {
            if (widgetList!=null && widgetList.size()>0)
            {
                // Walks backwards so that remove(i) never shifts an entry still waiting to be
                // checked.
                for (int i=widgetList.size()-1; i>=0; i--) {
                    WidgetModel l = widgetList.get(i);
                    if (l.getPostion()==appWidgetId)
                    {
                        widgetList.remove(i);
                    }
                }
            }
            // Per-widget keys live in their own preferences file, apart from widget_dark_list.
            SharedPreferences.Editor prefs = context.getSharedPreferences(
                    "com.example.wedgiteapplication.CountAppWidgetdark", Context.MODE_PRIVATE).edit();
            prefs.remove("appwidget_" + appWidgetId);
            prefs.apply();
        }
        // Saved once after all ids are handled. A null list is stored as the text null, which
        // reads back as null.
        PrefsHelper.putStringPref(context,"widget_dark_list",gson.toJson(widgetList));
    }

    @Override
    public void onDisabled(Context context) {
        // Enter relevant functionality for when the last widget is disabled
    }
}
