/*
 * Click handler that sets a four-star rating on the settings screen. It fills stars one to four
 * and empties the fifth, writes 1 into ratingFlag and 4 into ratingCode, then shows the rate
 * feedback and the liked-it text. StarRatingClickListener follows the same steps for three stars.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;

import com.prinetro.easyclickcounting.Activity.SettingActivity;
import com.prinetro.easyclickcounting.R;

public final class StarRatingLikedClickListener implements View.OnClickListener {
    public final ImageView star1;
    public final ImageView star2;
    public final ImageView star3;
    public final ImageView star4;
    public final ImageView star5;
    /**
     * These one-element arrays are shared with the code that built this listener, so the flag and
     * code written on click can be read there later.
     */
    public final int[] ratingFlag;
    public final int[] ratingCode;
    public final SettingActivity settingActivity;

    public StarRatingLikedClickListener(SettingActivity settingActivity, ImageView star1, ImageView star2, ImageView star3, ImageView star4, ImageView star5, int[] ratingFlag, int[] ratingCode) {
        this.settingActivity = settingActivity;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
        this.ratingFlag = ratingFlag;
        this.ratingCode = ratingCode;
    }

    @Override
    public final void onClick(View view) {
        SettingActivity activity = settingActivity;
        ImageView star1 = this.star1;
        ImageView star2 = this.star2;
        ImageView star3 = this.star3;
        ImageView star4 = this.star4;
        ImageView star5 = this.star5;
        int[] ratingFlag = this.ratingFlag;
        int[] ratingCode = this.ratingCode;
        // getClass() only throws NullPointerException early if the activity is null; it has no
        // other effect.
        activity.getClass();
        star1.setImageResource(R.drawable.ic_fill_star);
        star2.setImageResource(R.drawable.ic_fill_star);
        star3.setImageResource(R.drawable.ic_fill_star);
        star4.setImageResource(R.drawable.ic_fill_star);
        star5.setImageResource(R.drawable.ic_star);
        ratingFlag[0] = 1;
        // The rating code matches the number of filled stars: 4 here, against 3 in the three-star
        // handler.
        ratingCode[0] = 4;
        activity.showRateFeedback();
        activity.rateText.setText(activity.getResources().getString(R.string.liked_it));
    }
}
