/*
 * Reads and writes int, String and Boolean values in the app's default SharedPreferences, so every
 * key shares one file; reading a key with a type other than the one it was stored as throws
 * ClassCastException.
 */
package app.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class PrefsHelper {

    public static int getIntPref(Context context, String key, int defValue) {
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return defaultSharedPreferences.getInt(key, defValue);
    }


    public static String getStringPref(Context context, String key) {
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return defaultSharedPreferences.getString(key, "");
    }

    public static void putIntPref(Context context, String key, int value) {
        // With a null context the call writes nothing and returns quietly.
        if (context != null) {
            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

            SharedPreferences.Editor editor = defaultSharedPreferences.edit();
            editor.putInt(key, value);
            editor.apply();
            // apply() queues the write; commit() then writes it synchronously on the calling
            // thread and returns only when done.
            editor.commit();
        }
    }

    public static void putStringPref(Context context, String key, String value) {
        if (context != null) {

            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

            SharedPreferences.Editor editor = defaultSharedPreferences.edit();
            editor.putString(key, value);
            editor.apply();
            editor.commit();
        }

    }

    public static Boolean getBooleanPref(Context context, String key) {
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // A missing key reads as false, boxed into a Boolean.
        return defaultSharedPreferences.getBoolean(key, false);
    }


    public static void putBooleanPref(Context context, String key, Boolean value) {
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        SharedPreferences.Editor editor = defaultSharedPreferences.edit();
        // value is unboxed here, so it must not be null.
        editor.putBoolean(key, value);
        editor.apply();
        editor.commit();
    }

}
