/*
 * Handles a tap on the settings row for night mode. When the static CounterHelper.isNightMode flag
 * is false, the tap never touches the preference: it opens PurchaseActivity if the network is
 * available, and otherwise shows a no-internet snackbar on the fragment's mainLayout. When the
 * flag is true, the tap flips the "dark_mode" preference, sets the matching theme on the host
 * activity and syncs the fragment's nightModeSwitch. It then posts a ThemeRestartRunnable to the
 * main looper.
 */
package app.dialogs;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import app.helpers.CounterHelper;
import app.helpers.DebouncedClickListener;
import app.helpers.PrefsHelper;
import app.helpers.SnackbarHelper;

import com.prinetro.easyclickcounting.Activity.PurchaseActivity;
import com.prinetro.easyclickcounting.R;

public final class DarkModeToggle extends DebouncedClickListener {
    public final SettingsFragment settings;

    public DarkModeToggle(SettingsFragment settingsFragment) {
        this.settings = settingsFragment;
    }

    @Override
    public void onDebouncedClick() {
        // The flag is read at click time, so whichever branch runs depends on its value at the
        // moment of each tap.
        if (!CounterHelper.isNightMode) {
            if (CounterHelper.isNetworkAvailable()) {
                Intent intent = new Intent(this.settings.getActivity(), PurchaseActivity.class);
                // An existing PurchaseActivity is
                // brought forward instead of being stacked again.
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                this.settings.startActivity(intent);
                return;
            }
            SettingsFragment settingsFragment = this.settings;
            SnackbarHelper.showShortSnackbar(
                settingsFragment.requireActivity(),
                settingsFragment.mainLayout,
                settingsFragment.getString(R.string.no_internet_desc)
            );
        } else if (PrefsHelper.getBooleanPref(this.settings.getActivity(), "dark_mode")) {
            // The preference is read before it is rewritten, so each tap inverts it: stored true
            // becomes false and the light AppTheme is set.
            this.settings.getActivity().setTheme(R.style.AppTheme);
            PrefsHelper.putBooleanPref(this.settings.getActivity(), "dark_mode", Boolean.FALSE);
            this.settings.nightModeSwitch.setChecked(false);
            // The runnable is posted rather than called, so it runs on the main thread at least
            // 200 ms after this click returns, by which time the preference and the switch already
            // hold their new values.
            new Handler(Looper.getMainLooper()).postDelayed(new ThemeRestartRunnable(this), 200);
        } else {
            this.settings.getActivity().setTheme(R.style.DarkThem);
            PrefsHelper.putBooleanPref(this.settings.getActivity(), "dark_mode", Boolean.TRUE);
            this.settings.nightModeSwitch.setChecked(true);
            // Mirror of the branch above: stored false becomes true, the DarkThem style is set and
            // the same delayed runnable is posted.
            new Handler(Looper.getMainLooper()).postDelayed(new ThemeRestartRunnable(this), 200);
        }
    }
}
