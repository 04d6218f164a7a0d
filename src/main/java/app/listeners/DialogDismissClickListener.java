/*
 * A click listener that holds one dialog and dismisses it on any click of the view it is attached
 * to.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

/**
 * Holds only the dialog it closes when clicked.
 */
public final class DialogDismissClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DialogDismissClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
