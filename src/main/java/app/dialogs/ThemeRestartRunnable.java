/*
 * A Runnable that starts a new MainActivity with the "theme_changed" action, finishes the current
 * one, and swaps the default transition for a fade.
 */
package app.dialogs;

import android.app.Activity;
import android.content.Intent;

import com.prinetro.easyclickcounting.Activity.MainActivity;
import com.prinetro.easyclickcounting.R;

/**
 * Restarts the main screen after the night mode switch, so the new theme is applied; the
 * "theme_changed" action brings it back on the settings tab.
 */
public final class ThemeRestartRunnable implements Runnable {
    public final DarkModeToggle toggle;

    public ThemeRestartRunnable(DarkModeToggle toggle) {
        this.toggle = toggle;
    }

    @Override
    public final void run() {
        Activity activity = toggle.settings.getActivity();
        Intent intent = new Intent(activity, MainActivity.class);
        intent.setAction("theme_changed");
        activity.startActivity(intent);
        // finish follows startActivity, so the screen built with the old theme closes as the new
        // one opens.
        activity.finish();
        // Called right after startActivity and finish, this replaces the default transition with
        // the fade pair.
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
