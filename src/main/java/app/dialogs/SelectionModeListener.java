package app.dialogs;

import android.view.View;
import android.widget.ImageView;

import app.adapters.CounterAdapter;

import com.prinetro.easyclickcounting.Activity.MainActivity;
import com.prinetro.easyclickcounting.R;

import app.helpers.PrefsHelper;

/**
 * Copies the adapter's selection state into the static selectionMode, the minimize button and
 * MainActivity's action views.
 */
public final class SelectionModeListener implements CounterAdapter.CounterListener {
    public final CounterListFragment counterFragment;

    public SelectionModeListener(CounterListFragment counterFragment) {
        this.counterFragment = counterFragment;
    }

    @Override
    public void updateActionViews(boolean selectionStatus) {

        CounterListFragment.selectionMode = selectionStatus;
        if (CounterListFragment.selectionMode){
            counterFragment.minimizeButton.setVisibility(View.VISIBLE);
        }else {
            counterFragment.minimizeButton.setVisibility(View.GONE);
        }
        // activityCallback must be a MainActivity, or the cast throws.
        if (CounterListFragment.activityCallback != null) {
            MainActivity activity = (MainActivity) CounterListFragment.activityCallback;
            if (CounterListFragment.selectionMode) {
                activity.pageActionView.setVisibility(View.GONE);
                activity.selectionView.setVisibility(View.VISIBLE);
                activity.selectAllView.setVisibility(View.VISIBLE);
                activity.deleteView.setVisibility(View.VISIBLE);
                activity.resetView.setVisibility(View.VISIBLE);
                activity.editView.setVisibility(View.VISIBLE);
                activity.detailsView.setVisibility(View.VISIBLE);
                activity.allIncludeView.setVisibility(View.GONE);
            } else {
                // the page action is only shown on the first page
                if (activity.viewPager.getCurrentItem() == 0) {
                    activity.pageActionView.setVisibility(View.VISIBLE);
                }
                activity.selectionView.setVisibility(View.GONE);
                activity.selectAllView.setVisibility(View.GONE);
                // Outside selection mode the all-include view shows only while the
                // "is_all_include" preference is false.
                if (!PrefsHelper.getBooleanPref(activity, "is_all_include")) {
                    activity.allIncludeView.setVisibility(View.VISIBLE);
                } else {
                    activity.allIncludeView.setVisibility(View.GONE);
                }
                ImageView toggleView = activity.layoutToggleView;
                // The icon follows the same preference that makes CounterListFragment choose a
                // staggered grid over a single column.
                if (PrefsHelper.getBooleanPref(activity, "is_list_recycl")) {
                    toggleView.setImageResource(R.drawable.ic_list);
                } else {
                    toggleView.setImageResource(R.drawable.ic_gid);
                }
                // editView and detailsView are left visible here; onSelectionModeChanged decides
                // them.
                activity.resetView.setVisibility(View.GONE);
                activity.deleteView.setVisibility(View.GONE);
            }
        }

            MainActivity.isSelectMode = CounterListFragment.selectionMode;
    }

    @Override
    public void onSelectionModeChanged(boolean isSelectionMode) {
        if (CounterListFragment.activityCallback != null) {
            MainActivity activity = (MainActivity) CounterListFragment.activityCallback;
            int visibility;
            if (isSelectionMode) {
                visibility = View.GONE;
            } else {
                visibility = View.VISIBLE;
            }
            activity.editView.setVisibility(visibility);
            activity.detailsView.setVisibility(visibility);
        }
    }


}
