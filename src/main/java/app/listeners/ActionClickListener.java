/*
 * One click handler serves four unrelated screens, and the int type given at construction picks
 * the branch in onClick. The target is cast to the class that branch expects, so a mismatched pair
 * throws ClassCastException on the first click. Type 0 sends an EditActivity back, 1 closes
 * MainActivity's exit dialog, 2 dismisses a SelectedTagSheet, and any other value records a
 * three-star rating on a RatingSheet.
 */
package app.listeners;

import android.view.View;

import app.dialogs.RatingSheet;
import app.dialogs.SelectedTagSheet;

import com.prinetro.easyclickcounting.Activity.EditActivity;
import com.prinetro.easyclickcounting.Activity.MainActivity;
import com.prinetro.easyclickcounting.R;

public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ActionClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                EditActivity editActivity = (EditActivity) obj;
                editActivity.onBackPressed();
                return;
            case 1:
                ((MainActivity) obj).exitAlertDialog.dismiss();
                return;
            case 2:
                SelectedTagSheet selectedTagSheet = (SelectedTagSheet) obj;
                selectedTagSheet.dismiss();
                return;
            // default catches every type other than 0, 1 and 2, not just 3, so any unknown type is
            // treated as a RatingSheet.
            default:
                RatingSheet ratingSheet = (RatingSheet) obj;
                ratingSheet.star1.setImageResource(R.drawable.ic_fill_star);
                ratingSheet.star2.setImageResource(R.drawable.ic_fill_star);
                ratingSheet.star3.setImageResource(R.drawable.ic_fill_star);
                ratingSheet.star4.setImageResource(R.drawable.ic_star);
                ratingSheet.star5.setImageResource(R.drawable.ic_star);
                ratingSheet.satrImage.setImageResource(R.drawable.ic_emoji_2);
                // Three filled stars with dismissState 1 mean the next click reaching
                // RatingActionClickListener's default branch shows the thank-you dialog instead of
                // the store sheet.
                ratingSheet.dismissState = 1;
                ratingSheet.showThankYou();
                ratingSheet.rateText.setText(ratingSheet.getResources().getString(R.string.its_ok));
                return;
        }
    }
}
