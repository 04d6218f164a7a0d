/*
 * Records a one-star choice on the settings screen: the first star is filled and the other four
 * emptied, index 0 of the shared ratings and ratingTypes arrays is set to 1, and the feedback view
 * is shown with the hated-it text.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;

import com.prinetro.easyclickcounting.Activity.SettingActivity;
import com.prinetro.easyclickcounting.R;

import java.util.Objects;

public final class RatingClickListener implements View.OnClickListener {
   public final SettingActivity activity;
   public final ImageView star1;
   public final ImageView star2;
   public final ImageView star3;
   public final ImageView star4;
   public final ImageView star5;
   /**
    * Both arrays are one-element holders supplied by the caller; the writes at index 0 are seen by
    * every holder of the same arrays.
    */
   public final int[] ratings;
   public final int[] ratingTypes;

   public RatingClickListener(SettingActivity activity, ImageView star1, ImageView star2, ImageView star3, ImageView star4, ImageView star5, int[] ratings, int[] ratingTypes) {
      this.activity = activity;
      this.star1 = star1;
      this.star2 = star2;
      this.star3 = star3;
      this.star4 = star4;
      this.star5 = star5;
      this.ratings = ratings;
      this.ratingTypes = ratingTypes;
   }

   public final void onClick(View view) {
      SettingActivity settingActivity = this.activity;
      ImageView first = this.star1;
      ImageView second = this.star2;
      ImageView third = this.star3;
      ImageView fourth = this.star4;
      ImageView fifth = this.star5;
      int[] ratingValues = this.ratings;
      int[] typeValues = this.ratingTypes;
      Objects.requireNonNull(settingActivity);
      first.setImageResource(R.drawable.ic_fill_star);
      second.setImageResource(R.drawable.ic_star);
      third.setImageResource(R.drawable.ic_star);
      fourth.setImageResource(R.drawable.ic_star);
      fifth.setImageResource(R.drawable.ic_star);
      ratingValues[0] = 1;
      // ratingTypes 1 marks this one-star choice; DislikeClickListener writes the same ratings
      // value 1 but type 2.
      typeValues[0] = 1;
      settingActivity.showRateFeedback();
      settingActivity.rateText.setText(settingActivity.getResources().getString(R.string.hated_it));
   }
}
