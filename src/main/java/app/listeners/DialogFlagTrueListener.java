/*
 * Dialog button listener that sets the held EditActivity's flag to true and dismisses the dialog,
 * mirroring DialogFlagFalseListener, which sets false.
 */
package app.listeners;

import android.content.DialogInterface;

import com.prinetro.easyclickcounting.Activity.EditActivity;

public final class DialogFlagTrueListener implements DialogInterface.OnClickListener {
    public final EditActivity activity;

    public DialogFlagTrueListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.flag = true;
        dialog.dismiss();
    }
}
