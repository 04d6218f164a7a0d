/*
 * Switches the sort sheet's radios so radioName shows the active drawable and radioDate the
 * inactive one, after clearing isTabsReady on mainActivity.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.prinetro.easyclickcounting.Activity.MainActivity;
import com.prinetro.easyclickcounting.R;

import app.databinding.AddsortCounterBinding;

public final class RadioClickListener implements View.OnClickListener {
   public final MainActivity mainActivity;
   public final AddsortCounterBinding radioHolder;
   /**
    * Drawables are loaded with this activity as context, while isTabsReady is cleared on
    * mainActivity; both are stored as passed.
    */
   public final MainActivity activity;

   public RadioClickListener(MainActivity mainActivity, AddsortCounterBinding radioHolder, MainActivity activity) {
      this.mainActivity = mainActivity;
      this.radioHolder = radioHolder;
      this.activity = activity;
   }

   public final void onClick(View view) {
      mainActivity.isTabsReady = false;
      ImageView unactiveIcon = this.radioHolder.radioDate;
      MainActivity context = this.activity;
      unactiveIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.radio_unactive));
      this.radioHolder.radioName.setImageDrawable(ContextCompat.getDrawable(this.activity, R.drawable.radio_active));
   }
}
