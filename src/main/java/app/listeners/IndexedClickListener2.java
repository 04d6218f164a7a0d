/*
 * One click listener class serving two screens, chosen by kind. Kind 0 increments the full-screen
 * counter. Any other kind records a two-star choice on the rating sheet: it fills stars one and
 * two, empties three to five, shows the first emoji and sets the dislike text.
 */
package app.listeners;

import android.view.View;

import app.dialogs.RatingSheet;
import com.prinetro.easyclickcounting.Activity.FullScreenActivity;
import com.prinetro.easyclickcounting.R;

public final /* synthetic */ class IndexedClickListener2 implements View.OnClickListener {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((FullScreenActivity) target).increment();
                break;
            default:
                RatingSheet sheet = (RatingSheet) target;
                sheet.star1.setImageResource(R.drawable.ic_fill_star);
                sheet.star2.setImageResource(R.drawable.ic_fill_star);
                sheet.star3.setImageResource(R.drawable.ic_star);
                sheet.star4.setImageResource(R.drawable.ic_star);
                sheet.star5.setImageResource(R.drawable.ic_star);
                sheet.satrImage.setImageResource(R.drawable.ic_emoji_1);
                // State 1 marks this low choice on the sheet; IndexedClickListener3 writes 2 for
                // the five-star choice, so the sheet can tell the two apart.
                sheet.dismissState = 1;
                // showThankYou is called after dismissState is already set and before the rating
                // text changes.
                sheet.showThankYou();
                sheet.rateText.setText(sheet.getResources().getString(R.string.dislike_it));
                break;
        }
    }

    public /* synthetic */ IndexedClickListener2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
