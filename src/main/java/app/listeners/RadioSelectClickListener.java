/*
 * Click handler for a sort-order option. It sets MainActivity.isListReady to true and redraws the
 * radios so that radioDescending shows active and radioAscending inactive.
 */
package app.listeners;

import android.view.View;

import androidx.core.content.ContextCompat;

import app.databinding.AddsortCounterBinding;
import com.prinetro.easyclickcounting.Activity.MainActivity;
import com.prinetro.easyclickcounting.R;

public final class RadioSelectClickListener implements View.OnClickListener {
    public final AddsortCounterBinding radioHolder;
    public final MainActivity mainActivity;
    public final MainActivity activityContext;

    @Override
    public final void onClick(View view) {
        MainActivity activity = mainActivity;
        // Paired with RadioInactiveClickListener: true goes with descending shown active, and
        // false goes with ascending shown active.
        activity.isListReady = true;
        radioHolder.radioAscending.setImageDrawable(ContextCompat.getDrawable(activityContext, R.drawable.radio_unactive));
        radioHolder.radioDescending.setImageDrawable(ContextCompat.getDrawable(activityContext, R.drawable.radio_active));
    }

    public RadioSelectClickListener(MainActivity mainActivity, AddsortCounterBinding radioHolder, MainActivity activityContext) {
        this.mainActivity = mainActivity;
        this.radioHolder = radioHolder;
        this.activityContext = activityContext;
    }
}
