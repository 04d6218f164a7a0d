package app.listeners;

import android.view.View;

import app.views.RadioOptionViews;
import com.prinetro.easyclickcounting.Activity.MainActivity;
import com.prinetro.easyclickcounting.R;

/**
 * Selects the enabled tab option: sets isTabsReady and swaps the two tab radio images so only the
 * enabled one looks active.
 */
public final class RadioActiveClickListener implements View.OnClickListener {
    public final RadioOptionViews radioHolder;
    public final MainActivity mainActivity;
    public final MainActivity activityContext;

    @Override
    public final void onClick(View view) {
        MainActivity activity = mainActivity;
        // The flag and the images change together; updating one without the other leaves the
        // screen out of step with isTabsReady.
        activity.isTabsReady = true;
        radioHolder.tabsDisabledRadio.setImageDrawable(e0.a_2.b_2.b(activityContext, R.drawable.radio_unactive));
        radioHolder.tabsEnabledRadio.setImageDrawable(e0.a_2.b_2.b(activityContext, R.drawable.radio_active));
    }

    public RadioActiveClickListener(MainActivity mainActivity, RadioOptionViews radioHolder, MainActivity activityContext) {
        this.mainActivity = mainActivity;
        this.radioHolder = radioHolder;
        this.activityContext = activityContext;
    }
}
