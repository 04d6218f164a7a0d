/*
 * Reacts to CounterAdapter's selection changes by showing or hiding the fragment's minimize button
 * and MainActivity's toolbar buttons. updateActionViews switches the whole bar and mirrors the
 * state into CounterListFragment.selectionMode and MainActivity.isSelectMode;
 * onSelectionModeChanged sets only the edit and statistic buttons. Both cast the static
 * activityCallback to MainActivity; when it is null, only the button and the two static flags
 * change.
 */
package app.dialogs;

import android.view.View;
import android.widget.ImageView;

import app.adapters.CounterAdapter;

import com.prinetro.easyclickcounting.Activity.MainActivity;
import com.prinetro.easyclickcounting.R;

import app.helpers.PrefsHelper;

public final class SelectionModeListener implements CounterAdapter.CounterListener {
    public final CounterListFragment counterFragment;

    public SelectionModeListener(CounterListFragment counterFragment) {
        this.counterFragment = counterFragment;
    }

    @Override
    public void updateActionViews(boolean selectionStatus) {

        // Static, so the state is shared by every CounterListFragment and read by the other
        // listeners.
        CounterListFragment.selectionMode = selectionStatus;
        if (CounterListFragment.selectionMode){
            counterFragment.minimizeButton.setVisibility(View.VISIBLE);
        }else {
            counterFragment.minimizeButton.setVisibility(View.GONE);
        }
        if (CounterListFragment.activityCallback != null) {
            // The cast needs activityCallback to be a MainActivity; any other implementation
            // throws ClassCastException here.
            MainActivity activity = (MainActivity) CounterListFragment.activityCallback;
            if (CounterListFragment.selectionMode) {
                activity.optionLayout.setVisibility(View.GONE);
                activity.closeButton.setVisibility(View.VISIBLE);
                // Entering selection mode hides the option layout and the more button and shows
                // the selection actions.
                activity.selectAllButton.setVisibility(View.VISIBLE);
                // Save sits in the select-mode bar and is hidden after each save, so it shows again here.
                activity.saveDataButton.setVisibility(View.VISIBLE);
                activity.deleteButton.setVisibility(View.VISIBLE);
                activity.resetButton.setVisibility(View.VISIBLE);
                activity.editButton.setVisibility(View.VISIBLE);
                activity.statisticButton.setVisibility(View.VISIBLE);
                activity.moreButton.setVisibility(View.GONE);
            } else {
                // the page action is only shown on the first page
                if (activity.homeViewPager.getCurrentItem() == 0) {
                    activity.optionLayout.setVisibility(View.VISIBLE);
                }
                activity.closeButton.setVisibility(View.GONE);
                activity.selectAllButton.setVisibility(View.GONE);
                // A true "is_all_include" keeps the more button hidden outside selection mode.
                if (!PrefsHelper.getBooleanPref(activity, "is_all_include")) {
                    activity.moreButton.setVisibility(View.VISIBLE);
                } else {
                    activity.moreButton.setVisibility(View.GONE);
                }
                ImageView toggleView = activity.listIcon;
                // The icon follows the same "is_list_recycl" preference that picks the layout
                // manager in CounterListFragment.
                if (PrefsHelper.getBooleanPref(activity, "is_list_recycl")) {
                    toggleView.setImageResource(R.drawable.ic_list);
                } else {
                    toggleView.setImageResource(R.drawable.ic_gid);
                }
                // editButton and statisticButton are left as they are here;
                // onSelectionModeChanged decides them.
                activity.resetButton.setVisibility(View.GONE);
                activity.deleteButton.setVisibility(View.GONE);
            }
        }

            // Set last and also when activityCallback is null; CounterListFragment.onClick and
            // CounterLongClickListener read this flag.
            MainActivity.isSelectMode = CounterListFragment.selectionMode;
    }

    @Override
    public void onSelectionModeChanged(boolean isSelectionMode) {
        if (CounterListFragment.activityCallback != null) {
            MainActivity activity = (MainActivity) CounterListFragment.activityCallback;
            int visibility;
            if (isSelectionMode) {
                visibility = View.VISIBLE;
            } else {
                visibility = View.GONE;
            }
            // Edit and statistic follow the given flag alone, separate from updateActionViews.
            activity.editButton.setVisibility(visibility);
            activity.statisticButton.setVisibility(visibility);
        }
    }


}
