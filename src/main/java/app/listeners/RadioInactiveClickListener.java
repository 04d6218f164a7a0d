/*
 * Click handler for a sort-order option. It sets MainActivity.isListReady to false and redraws the
 * radios so that radioAscending shows active and radioDescending inactive.
 */
package app.listeners;

import android.view.View;

import androidx.core.content.ContextCompat;

import app.databinding.AddsortCounterBinding;
import com.prinetro.easyclickcounting.Activity.MainActivity;
import com.prinetro.easyclickcounting.R;

public final class RadioInactiveClickListener implements View.OnClickListener {
    public final AddsortCounterBinding radioHolder;
    public final MainActivity mainActivity;
    public final MainActivity activityContext;

    @Override
    public final void onClick(View view) {
        MainActivity activity = mainActivity;
        // RadioSelectClickListener sets this same flag to true with the images reversed, so the
        // two handlers switch one shared setting between its two states.
        activity.isListReady = false;
        radioHolder.radioDescending.setImageDrawable(ContextCompat.getDrawable(activityContext, R.drawable.radio_unactive));
        radioHolder.radioAscending.setImageDrawable(ContextCompat.getDrawable(activityContext, R.drawable.radio_active));
    }

    public RadioInactiveClickListener(MainActivity mainActivity, AddsortCounterBinding radioHolder, MainActivity activityContext) {
        this.mainActivity = mainActivity;
        this.radioHolder = radioHolder;
        this.activityContext = activityContext;
    }
}
