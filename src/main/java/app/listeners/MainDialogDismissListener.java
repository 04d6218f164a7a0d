/*
 * When its dialog is dismissed, finishes MainActivity if the exit ad has been shown. Otherwise it
 * calls loadExitNativeAd and leaves the activity open.
 */
package app.listeners;

import android.content.DialogInterface;

import com.prinetro.easyclickcounting.Activity.MainActivity;

public final class MainDialogDismissListener implements android.content.DialogInterface.OnDismissListener {
    public final MainActivity activity;

    public MainDialogDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(android.content.DialogInterface dialog) {
        MainActivity activity = this.activity;
        if (activity.isExitAdShown) {
            activity.finish();
        } else {
            activity.loadExitNativeAd();
        }
    }
}
