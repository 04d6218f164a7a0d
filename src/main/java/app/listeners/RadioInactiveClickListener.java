package app.listeners;

import android.view.View;

import app.views.RadioOptionViews;
import com.prinetro.easyclickcounting.Activity.MainActivity;
import com.prinetro.easyclickcounting.R;

/**
 * Selects the disabled list option: clears isListReady and marks listDisabledRadio active and
 * listEnabledRadio inactive.
 */
public final class RadioInactiveClickListener implements View.OnClickListener {
    public final RadioOptionViews radioHolder;
    public final MainActivity mainActivity;
    public final MainActivity activityContext;

    @Override
    public final void onClick(View view) {
        MainActivity activity = mainActivity;
        // Counterpart of RadioSelectClickListener; the two must keep the flag value and the images
        // mirrored.
        activity.isListReady = false;
        radioHolder.listEnabledRadio.setImageDrawable(e0.a_2.b_2.b(activityContext, R.drawable.radio_unactive));
        radioHolder.listDisabledRadio.setImageDrawable(e0.a_2.b_2.b(activityContext, R.drawable.radio_active));
    }

    public RadioInactiveClickListener(MainActivity mainActivity, RadioOptionViews radioHolder, MainActivity activityContext) {
        this.mainActivity = mainActivity;
        this.radioHolder = radioHolder;
        this.activityContext = activityContext;
    }
}
