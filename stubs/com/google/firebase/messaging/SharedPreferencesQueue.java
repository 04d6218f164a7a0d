// Stand-in for Firebase Messaging's SharedPreferencesQueue: a = its preferences, b = its key,
// c = the separator after each item, d = the queued items.
package com.google.firebase.messaging;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

public final class SharedPreferencesQueue {
    public SharedPreferences a;
    public String b;
    public String c;
    public final ArrayDeque<String> d = new ArrayDeque<>();
}
