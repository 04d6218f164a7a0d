/*
 * Opens a given URL from a dialog button in MainActivity, then closes that dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.prinetro.easyclickcounting.Activity.MainActivity;

import java.util.Objects;

public final class OpenUrlClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final String url;
    public final Dialog dialog;

    public OpenUrlClickListener(MainActivity activity, String url, Dialog dialog) {
        this.activity = activity;
        this.url = url;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String url = this.url;
        Dialog dialog = this.dialog;

        MainActivity activity = this.activity;
        Objects.requireNonNull(activity);
        // Opens the URL in whichever app handles VIEW for it. If no app does, nothing opens.
        try {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        } catch (ActivityNotFoundException ignored) {
        }

        // Runs after the try block, so the dialog is dismissed whether or not an app handled the
        // URL.
        dialog.dismiss();
    }
}
