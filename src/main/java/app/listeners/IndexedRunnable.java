/*
 * One Runnable class serving two jobs, chosen by kind. Kind 0 attaches the counter screen's action
 * adapter to its recycler. Any other kind saves every item of a SharedPreferencesQueue as one
 * string under key b in its preferences.
 */
package app.listeners;

import android.content.SharedPreferences;

import com.prinetro.easyclickcounting.Activity.CounterActivity;
import com.google.firebase.messaging.SharedPreferencesQueue;

public final /* synthetic */ class IndexedRunnable implements Runnable {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                CounterActivity activity = (CounterActivity) target;
                activity.actionRecycler.setAdapter(activity.actionAdapter);
                break;
            default:
                SharedPreferencesQueue storage = (SharedPreferencesQueue) target;
                // The whole write holds the monitor of storage.d, so it cannot interleave with
                // other blocks synchronized on that same object.
                synchronized (storage.d) {
                    SharedPreferences.Editor editor = storage.a.edit();
                    String key = storage.b;
                    // Every entry is followed by the separator, including the last one
                    StringBuilder builder = new StringBuilder();
                    for (String item : storage.d) {
                        builder.append(item);
                        // For example, items "x" and "y" with separator ";" are stored as "x;y;".
                        builder.append(storage.c);
                    }
                    // commit() writes synchronously on the calling thread, and its boolean result
                    // is ignored here.
                    editor.putString(key, builder.toString()).commit();
                }
                break;
        }
    }

    public /* synthetic */ IndexedRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
