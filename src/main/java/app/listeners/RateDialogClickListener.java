/*
 * Handles the rate button of the settings rating dialog by branching on the value in ratingState
 * at click time. Value 2 replaces the dialog with a store prompt, value 1 closes it and shows a
 * thank-you alert, and any other value keeps it open and shows a hint snackbar.
 */
package app.listeners;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import app.helpers.SnackbarHelper;
import com.prinetro.easyclickcounting.Activity.SettingActivity;
import com.prinetro.easyclickcounting.R;

public final class RateDialogClickListener implements View.OnClickListener {
    /**
     * A one-element array, so code holding the same array can change the value after construction,
     * and each click reads the current value.
     */
    public final int[] ratingState;
    public final AlertDialog dialog;
    public final View anchorView;
    public final SettingActivity settingActivity;

    public RateDialogClickListener(SettingActivity settingActivity, int[] ratingState, AlertDialog dialog, View anchorView) {
        this.settingActivity = settingActivity;
        this.ratingState = ratingState;
        this.dialog = dialog;
        this.anchorView = anchorView;
    }

    @Override
    public final void onClick(View view) {
        SettingActivity activity = settingActivity;
        int[] ratingState = this.ratingState;
        Dialog dialog = this.dialog;
        View anchorView = this.anchorView;
        activity.getClass();
        // The store prompt is built, wired to StoreRedirectClickListener and
        // DialogDismissClickListener, and shown before the rating dialog is dismissed.
        if (ratingState[0] == 2) {
            View dialogView = View.inflate(activity, R.layout.play_store_dialog, null);
            AlertDialog ratingDialog = new AlertDialog.Builder(activity).setView(dialogView).setCancelable(true).create();
            Button rateNowButton = dialogView.findViewById(R.id.btn_rate_now);
            Button dismissButton = dialogView.findViewById(R.id.btn_later);
            rateNowButton.setOnClickListener(new StoreRedirectClickListener(activity, ratingDialog));
            dismissButton.setOnClickListener(new DialogDismissClickListener(ratingDialog));
            ratingDialog.show();
            dialog.dismiss();
        } else if (ratingState[0] == 1) {
            // The rating dialog closes first, then a new alert appears whose single OK button
            // dismisses it through DialogDismissListener.
            dialog.dismiss();
            String message = activity.getString(R.string.thanks_for_rate);
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
            builder.setMessage(message);
            builder.setPositiveButton(activity.getResources().getString(R.string.ok), new DialogDismissListener());
            builder.create().show();
        } else {
            // Any other value, for example 0 or 3, leaves the dialog open and only shows the hint
            // anchored to anchorView.
            SnackbarHelper.showShortSnackbar(activity, anchorView, "Choose the shining stars and tap on \"Rate us\".");
        }
    }
}
