/*
 * Closes the rating dialog, then opens this app's store listing. It tries the market scheme first
 * and falls back to the web store page with the same id query.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.prinetro.easyclickcounting.Activity.SettingActivity;

public final class StoreRedirectClickListener implements View.OnClickListener {
    public final SettingActivity activity;
    public final AlertDialog dialog;

    public StoreRedirectClickListener(SettingActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The dialog is dismissed before any launch, so it is closed even if both intents fail.
        dialog.dismiss();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            // Only ActivityNotFoundException triggers this fallback; an exception thrown here
            // passes up to the caller.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppHelpers.newStringBuilder("https://play.google.com/store/apps/details?id=").append(activity.getPackageName()).toString())));
        }
    }
}
