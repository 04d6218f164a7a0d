/*
 * Listens for the dismissal of EditActivity's pro dialog. When the dialog closes and the
 * activity's flag is set, it opens PurchaseActivity if a network is available, otherwise it shows
 * a short no-internet snackbar on linmain.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import app.helpers.CounterHelper;
import app.helpers.SnackbarHelper;

import com.prinetro.easyclickcounting.Activity.EditActivity;
import com.prinetro.easyclickcounting.Activity.PurchaseActivity;
import com.prinetro.easyclickcounting.R;

public final class EditDismissListener implements DialogInterface.OnDismissListener {

    public final EditActivity activity;

    public EditDismissListener(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        EditActivity editActivity = this.activity;
        // flag is read only at the moment the dialog closes; if it is false, closing does nothing.
        if (editActivity.flag) {
            if (CounterHelper.isNetworkAvailable()) {
                editActivity.startActivity(new Intent(editActivity, PurchaseActivity.class));
            } else {
                SnackbarHelper.showShortSnackbar(editActivity, editActivity.linmain, editActivity.getString(R.string.no_internet_desc));
            }
        }
    }
}
