/*
 * Flips the stored is_list_recycl preference on each click, swaps the main screen's layout icon to
 * match, and asks the home fragment to rebuild its counter view.
 */
package app.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.helpers.PrefsHelper;

import com.prinetro.easyclickcounting.Activity.MainActivity;
import com.prinetro.easyclickcounting.R;

public final class LayoutToggleListener implements View.OnClickListener {
    public final MainActivity activity;

    public LayoutToggleListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // When the flag is true it becomes false and the icon becomes R.drawable.ic_gid; otherwise
        // it becomes true with R.drawable.ic_list.
        if (PrefsHelper
                .getBooleanPref(activity, "is_list_recycl")) {
            activity.listIcon.setImageResource(
                    R.drawable.ic_gid);
            PrefsHelper.putBooleanPref(activity,
                    "is_list_recycl", Boolean.FALSE);
        } else {
            activity.listIcon.setImageResource(R.drawable.ic_list);
            PrefsHelper.putBooleanPref(activity,
                    "is_list_recycl", Boolean.TRUE);
        }
        Fragment homeFragment = activity.homeFragment;
        // The home fragment is refreshed only if it exists and isAdded() returns true.
        if (homeFragment != null
                && homeFragment.isAdded()) {
            // Called after the preference write above, so the flag is already flipped when the
            // fragment is rebuilt.
            activity.homeFragment.addCounterFragment();
        }
    }
}
