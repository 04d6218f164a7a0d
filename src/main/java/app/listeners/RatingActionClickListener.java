/*
 * The type set at construction selects an action, and the target is cast to the class that action
 * needs. Type 0 subtracts CounterActivity's decrementStep, 1 toggles FullScreenActivity's vibrate
 * setting and redraws its icons, 2 closes a SimpleTooltip, and any other type submits a
 * RatingSheet. The submit branch reads dismissState, set by the star handlers in
 * ActionClickListener and MultiActionClickListener, to choose between the store sheet, a thank-you
 * dialog and a reminder snackbar.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import app.dialogs.RatingSheet;
import app.helpers.SnackbarHelper;

import com.prinetro.easyclickcounting.Activity.CounterActivity;
import com.prinetro.easyclickcounting.Activity.FullScreenActivity;
import com.prinetro.easyclickcounting.R;
import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

public final class RatingActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public RatingActionClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                CounterActivity counterActivity = (CounterActivity) obj;
                counterActivity.decrementBy(counterActivity.decrementStep);
                return;
            case 1:
                FullScreenActivity fullScreenActivity = (FullScreenActivity) obj;
                fullScreenActivity.vibrateEnabled = !fullScreenActivity.vibrateEnabled;
                // refreshIcons runs after the flip so the icons show the new value.
                fullScreenActivity.refreshIcons();
                return;
            case 2:
                SimpleTooltip clickAction = (SimpleTooltip) obj;
                clickAction.dismiss();
                return;
            default:
                RatingSheet ratingSheet = (RatingSheet) obj;
                // dismissState 2 opens the store sheet under "play_store_bottom_sheet" when isAdded() is
                // false and getActivity() is non-null, then calls dismiss(). State 1, set by the three- and
                // four-star handlers, leads to the thank-you dialog.
                int i2 = ratingSheet.dismissState;
                if (i2 == 2) {
                    // Checking isAdded() keeps the same store sheet fragment from being added
                    // twice if the user taps again quickly.
                    if (!ratingSheet.playStoreSheet.isAdded() && ratingSheet.getActivity() != null) {
                        ratingSheet.playStoreSheet.show(ratingSheet.getActivity().getSupportFragmentManager(), "play_store_bottom_sheet");
                    }
                    ratingSheet.dismiss();
                    return;
                } else if (i2 == 1) {
                    ratingSheet.dismiss();
                    // The thank-you dialog uses the rating sheet's activity as its context.
                    Dialog dialog = new Dialog(ratingSheet.getActivity());
                    // There is no window title, and the layout's own txt_title is hidden below, so
                    // only the thanks message and one ok button appear.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // Cancelable, so back or an outside touch also closes it.
                    dialog.setCancelable(true);
                    dialog.setContentView(R.layout.firbase_dialog);
                    TextView textView = (TextView) dialog.findViewById(R.id.txt_title);
                    ((TextView) dialog.findViewById(R.id.txt_discr)).setText(ratingSheet.getString(R.string.thanks_for_rate));
                    textView.setVisibility(View.GONE);
                    TextView textView2 = (TextView) dialog.findViewById(R.id.btn_sub);
                    TextView textView3 = (TextView) dialog.findViewById(R.id.btn_can);
                    textView2.setText("ok");
                    textView2.setOnClickListener(new DialogClickListener(dialog, 2));
                    // The cancel button is hidden, which leaves ok as the only button.
                    textView3.setVisibility(View.GONE);
                    dialog.show();
                    return;
                } else {
                    // Any other state, such as no stars chosen, shows a prompt snackbar over the
                    // sheet's dialog. If that dialog is null, nothing happens.
                    Dialog dialog2 = ratingSheet.getDialog();
                    if (dialog2 != null) {
                        // The snackbar is anchored to the sheet dialog's decor view so it appears
                        // over the sheet and not on the activity beneath it.
                        SnackbarHelper.showShortSnackbar(ratingSheet.context, dialog2.getWindow().getDecorView(), "Choose the shining stars and tap on \"Rate us\".");
                        return;
                    }
                    return;
                }
        }
    }
}
