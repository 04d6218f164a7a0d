/*
 * One click listener class serving two screens, chosen by kind. Kind 0 passes the click to the
 * full-screen activity's back handling. Any other kind records a five-star choice on the rating
 * sheet: it fills all five stars, shows the fourth emoji and sets the loved-it text.
 */
package app.listeners;

import android.view.View;

import app.dialogs.RatingSheet;
import com.prinetro.easyclickcounting.Activity.FullScreenActivity;
import com.prinetro.easyclickcounting.R;

public final /* synthetic */ class IndexedClickListener3 implements View.OnClickListener {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((FullScreenActivity) target).onBackPressed();
                break;
            default:
                RatingSheet sheet = (RatingSheet) target;
                sheet.star1.setImageResource(R.drawable.ic_fill_star);
                sheet.star2.setImageResource(R.drawable.ic_fill_star);
                sheet.star3.setImageResource(R.drawable.ic_fill_star);
                sheet.star4.setImageResource(R.drawable.ic_fill_star);
                sheet.star5.setImageResource(R.drawable.ic_fill_star);
                sheet.satrImage.setImageResource(R.drawable.ic_emoji_4);
                // State 2 marks the top choice, against 1 written by IndexedClickListener2 for two
                // stars; the value is set before showThankYou is called.
                sheet.dismissState = 2;
                sheet.showThankYou();
                sheet.rateText.setText(sheet.getResources().getString(R.string.loved_it));
                break;
        }
    }

    public /* synthetic */ IndexedClickListener3(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
