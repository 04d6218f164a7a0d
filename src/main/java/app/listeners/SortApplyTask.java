/*
 * Saves the sort choices held on MainActivity into preferences, then rebuilds the counter list and
 * closes the sort bottom sheet.
 */
package app.listeners;

import android.util.Log;

import app.helpers.DebouncedClickListener;
import app.helpers.PrefsHelper;

import com.prinetro.easyclickcounting.Activity.MainActivity;

public final class SortApplyTask extends DebouncedClickListener {
    public final MainActivity activity;
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;

    public SortApplyTask(MainActivity activity, com.google.android.material.bottomsheet.BottomSheetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onDebouncedClick() {
        Log.e("TAG", AppHelpers.newStringBuilder("DessendingSort:  38 name_sort ").append(activity.isTabsReady).toString());
        Log.e("TAG", "DessendingSort:  318 Accending_sort " + activity.isListReady);
        // isTabsReady is stored under is_sort_display and isListReady under is_sort_assending; the
        // keys must keep this spelling to match their readers.
        PrefsHelper.putBooleanPref(activity, "is_sort_display", activity.isTabsReady);
        PrefsHelper.putBooleanPref(activity, "is_sort_assending", activity.isListReady);
        // The rebuild is skipped when homeFragment is null or isAdded() is false.
        if (activity.homeFragment != null && activity.homeFragment.isAdded()) {
            activity.homeFragment.addCounterFragment();
        }
        // The sheet closes whether or not the rebuild ran.
        dialog.dismiss();
    }
}
