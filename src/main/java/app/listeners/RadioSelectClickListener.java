package app.listeners;

import android.view.View;

import app.views.RadioOptionViews;
import com.prinetro.easyclickcounting.Activity.MainActivity;
import com.prinetro.easyclickcounting.R;

/**
 * Selects the enabled list option: sets isListReady and marks listEnabledRadio active and
 * listDisabledRadio inactive.
 */
public final class RadioSelectClickListener implements View.OnClickListener {
    public final RadioOptionViews radioHolder;
    public final MainActivity mainActivity;
    public final MainActivity activityContext;

    @Override
    public final void onClick(View view) {
        MainActivity activity = mainActivity;
        // Mirror of RadioInactiveClickListener; keep the flag value and which image gets
        // radio_active in step.
        activity.isListReady = true;
        radioHolder.listDisabledRadio.setImageDrawable(e0.a_2.b_2.b(activityContext, R.drawable.radio_unactive));
        radioHolder.listEnabledRadio.setImageDrawable(e0.a_2.b_2.b(activityContext, R.drawable.radio_active));
    }

    public RadioSelectClickListener(MainActivity mainActivity, RadioOptionViews radioHolder, MainActivity activityContext) {
        this.mainActivity = mainActivity;
        this.radioHolder = radioHolder;
        this.activityContext = activityContext;
    }
}
