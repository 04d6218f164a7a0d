/*
 * Records a five-star choice on the settings screen: all five stars are filled, index 0 of the
 * shared ratings array is set to 2, and the feedback view is shown with the loved-it text.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;

import com.prinetro.easyclickcounting.Activity.SettingActivity;
import com.prinetro.easyclickcounting.R;

import java.util.Objects;

public final class  StarRatingListener implements View.OnClickListener {
   public final SettingActivity activity;
   public final ImageView star1;
   public final ImageView star2;
   public final ImageView star3;
   public final ImageView star4;
   public final ImageView star5;
   /**
    * Unlike the one- and two-star listeners this one takes no ratingTypes array, so that array
    * keeps whatever value it held before.
    */
   public final int[] ratings;

   public StarRatingListener(SettingActivity activity, ImageView star1, ImageView star2, ImageView star3, ImageView star4, ImageView star5, int[] ratings) {
      this.activity = activity;
      this.star1 = star1;
      this.star2 = star2;
      this.star3 = star3;
      this.star4 = star4;
      this.star5 = star5;
      this.ratings = ratings;
   }

   public final void onClick(View view) {
      SettingActivity settingActivity = this.activity;
      ImageView first = this.star1;
      ImageView second = this.star2;
      ImageView third = this.star3;
      ImageView fourth = this.star4;
      ImageView fifth = this.star5;
      int[] ratingValues = this.ratings;
      Objects.requireNonNull(settingActivity);
      first.setImageResource(R.drawable.ic_fill_star);
      second.setImageResource(R.drawable.ic_fill_star);
      third.setImageResource(R.drawable.ic_fill_star);
      fourth.setImageResource(R.drawable.ic_fill_star);
      fifth.setImageResource(R.drawable.ic_fill_star);
      // 2 here against 1 in the one- and two-star listeners is what separates this choice in
      // ratings.
      ratingValues[0] = 2;
      settingActivity.showRateFeedback();
      settingActivity.rateText.setText(settingActivity.getResources().getString(R.string.loved_it));
   }
}
