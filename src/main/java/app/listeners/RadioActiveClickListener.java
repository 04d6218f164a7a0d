/*
 * Click handler for a sort option in the sort sheet. It sets MainActivity.isTabsReady to true and
 * redraws the two radio images so that radioDate shows active and radioName inactive.
 */
package app.listeners;

import android.view.View;

import androidx.core.content.ContextCompat;

import app.databinding.AddsortCounterBinding;
import com.prinetro.easyclickcounting.Activity.MainActivity;
import com.prinetro.easyclickcounting.R;

public final class RadioActiveClickListener implements View.OnClickListener {
    public final AddsortCounterBinding radioHolder;
    public final MainActivity mainActivity;
    public final MainActivity activityContext;

    @Override
    public final void onClick(View view) {
        MainActivity activity = mainActivity;
        activity.isTabsReady = true;
        // activityContext is used only to load the drawables, and mainActivity only receives the
        // flag, even though both have the same type.
        radioHolder.radioName.setImageDrawable(ContextCompat.getDrawable(activityContext, R.drawable.radio_unactive));
        radioHolder.radioDate.setImageDrawable(ContextCompat.getDrawable(activityContext, R.drawable.radio_active));
    }

    public RadioActiveClickListener(MainActivity mainActivity, AddsortCounterBinding radioHolder, MainActivity activityContext) {
        this.mainActivity = mainActivity;
        this.radioHolder = radioHolder;
        this.activityContext = activityContext;
    }
}
