/*
 * Shares the app's message on a tap of the share row. It builds an ACTION_SEND text/plain intent
 * carrying the shareapp_msg string and starts it through a chooser titled "Choose one".
 */
package app.dialogs;

import android.content.Intent;

import app.helpers.DebouncedClickListener;

import com.prinetro.easyclickcounting.R;

import java.util.Objects;

public final class ShareAppAction extends DebouncedClickListener {
    public final SettingsFragment settings;

    @Override
    public void onDebouncedClick() {
        SettingsFragment settingsFragment = this.settings;
        // This null check runs before the try, so a null fragment throws instead of being
        // swallowed.
        Objects.requireNonNull(settingsFragment);
        try {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.TEXT", settingsFragment.getResources().getString(R.string.shareapp_msg));
            settingsFragment.startActivity(Intent.createChooser(intent, "Choose one"));
        } catch (Exception unused) {
        }
    }

    public ShareAppAction(SettingsFragment settingsFragment) {
        this.settings = settingsFragment;
    }
}
