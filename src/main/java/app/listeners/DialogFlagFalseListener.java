/*
 * Dialog button listener that sets the held EditActivity's flag to false and then dismisses the
 * dialog; DialogFlagTrueListener is its counterpart that sets true.
 */
package app.listeners;

import android.content.DialogInterface;

import com.prinetro.easyclickcounting.Activity.EditActivity;

public final class DialogFlagFalseListener implements DialogInterface.OnClickListener {
    public final EditActivity activity;

    public DialogFlagFalseListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.flag = false;
        dialog.dismiss();
    }
}
