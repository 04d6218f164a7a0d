/*
 * Keeps MainActivity's toolbar and window settings in step with the ViewPager. A scroll state
 * change while the static select mode is on restores the list icon and the close and more buttons,
 * calls homeFragment.onResetCounters(1) and re-sorts tags. Selecting a page hides the soft
 * keyboard. On page 0 it also shows the category list and the list and sort buttons, and reapplies
 * keep-screen-on and the counting delay from preferences.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.viewpager.widget.ViewPager;

import app.helpers.PrefsHelper;

import com.prinetro.easyclickcounting.Activity.MainActivity;
import com.prinetro.easyclickcounting.R;

import java.util.Objects;

public final class MainPageChangeListener implements ViewPager.OnPageChangeListener {
    public final MainActivity activity;

    public MainPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * The argument is the ViewPager scroll state, not a page, and it is not read. The ViewPager
     * calls this on each state change of a swipe (dragging, settling, idle), so the restore can
     * run more than once per swipe.
     */
    @Override
    public void onPageScrollStateChanged(int position) {
        if (MainActivity.isSelectMode) {
            if (PrefsHelper.getBooleanPref(this.activity, "is_list_recycl")) {
                this.activity.listIcon.setImageResource(R.drawable.ic_list);
            } else {
                this.activity.listIcon.setImageResource(R.drawable.ic_gid);
            }

            this.activity.closeButton.setVisibility(View.GONE);
            // The more button stays hidden once the all-include package is owned.
            if (!PrefsHelper.getBooleanPref(this.activity, "is_all_include")) {
                this.activity.moreButton.setVisibility(View.VISIBLE);
            } else {
                this.activity.moreButton.setVisibility(View.GONE);
            }

            this.activity.homeFragment.onResetCounters(1);
            this.activity.sortTags();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {
        this.activity.selectTab(position);

        MainActivity activity = this.activity;
        Objects.requireNonNull(activity);
        View view = this.activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

        if (position == 0) {
            this.activity.categoryList.setVisibility(View.VISIBLE);
            this.activity.listButton.setVisibility(View.VISIBLE);
            this.activity.sortButton.setVisibility(View.VISIBLE);

            if (PrefsHelper.getBooleanPref(this.activity, "is_keepscreenOn")) {
                this.activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } else {
                this.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }

            int speed = PrefsHelper.getIntPref(this.activity, "speed_of_counting", 50);
            // A higher speed gives a shorter delay. Speed 50, the default, gives (100 - 50) * 5 =
            // 250, speed 89 gives 55, and anything from 90 up is fixed at 50.
            if (speed < 90) {
                MainActivity.defaultDelay = (100 - speed) * 5;
            } else {
                MainActivity.defaultDelay = 50;
            }
        } else if (position == 1 || position == 2) {
            // Pages 1 and 2 hide these views; any other position leaves them as they were.
            this.activity.categoryList.setVisibility(View.GONE);
            this.activity.listButton.setVisibility(View.GONE);
            this.activity.sortButton.setVisibility(View.GONE);
        }
    }
}
