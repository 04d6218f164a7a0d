package app.listeners;

import android.app.AlertDialog;
import android.view.View;

/**
 * Holds only the dialog it closes when clicked.
 */
public final class DialogDismissListener2 implements View.OnClickListener {
    public final AlertDialog dialog;

    public DialogDismissListener2(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
