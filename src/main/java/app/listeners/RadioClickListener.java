package app.listeners;

import android.view.View;
import android.widget.ImageView;

import com.prinetro.easyclickcounting.Activity.MainActivity;
import com.prinetro.easyclickcounting.R;

import app.holders.RadioHolder;

/**
 * Radio row click. It clears isTabsReady, then swaps the holder's icons.
 */
public final class RadioClickListener implements View.OnClickListener {
   public final MainActivity mainActivity;
   public final RadioHolder radioHolder;
   public final MainActivity activity;

   public RadioClickListener(MainActivity mainActivity, RadioHolder radioHolder, MainActivity activity) {
      this.mainActivity = mainActivity;
      this.radioHolder = radioHolder;
      this.activity = activity;
   }

   public final void onClick(View view) {
      mainActivity.isTabsReady = false;
      ImageView unactiveIcon = this.radioHolder.unactiveIcon;
      MainActivity context = this.activity;
      Object lock = e0.a_2.a;
      // Both drawables are resolved against activity, while the flag above is written on
      // mainActivity.
      unactiveIcon.setImageDrawable(e0.a_2.b_2.b(context, R.drawable.radio_unactive));
      this.radioHolder.activeIcon.setImageDrawable(e0.a_2.b_2.b(this.activity, R.drawable.radio_active));
   }
}
