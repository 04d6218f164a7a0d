/*
 * Makes the same choice as MainDialogDismissListener, but once the exit ad has been shown it calls
 * finishAffinity. That also finishes the activities below this one in the task that share its
 * affinity.
 */
package app.listeners;

import android.content.DialogInterface;

import com.prinetro.easyclickcounting.Activity.MainActivity;

public final class MainDialogFinishAffinityListener implements android.content.DialogInterface.OnDismissListener {
    public final MainActivity activity;

    public MainDialogFinishAffinityListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(android.content.DialogInterface dialog) {
        MainActivity activity = this.activity;
        if (activity.isExitAdShown) {
            activity.finishAffinity();
        } else {
            activity.loadExitNativeAd();
        }
    }
}
