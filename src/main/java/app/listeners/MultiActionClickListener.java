/*
 * The type given at construction selects one of four actions, and the target is cast to the class
 * that action needs. Type 0 saves from EditActivity, but first enforces a ten-counter cap on new
 * counters unless unlimited counting is on; when the cap is hit it shows a pro dialog whose
 * closing is handled by EditDismissListener. Type 1 marks MainActivity's exit ad as shown and
 * closes its exit dialog, type 2 opens the add-tag sheet from a SelectedTagSheet, and any other
 * type records a four-star rating on a RatingSheet.
 */
package app.listeners;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.database.CounterRepository;
import app.dialogs.RatingSheet;
import app.dialogs.SelectedTagSheet;
import app.helpers.CounterHelper;

import com.prinetro.easyclickcounting.Activity.EditActivity;
import com.prinetro.easyclickcounting.Activity.MainActivity;
import com.prinetro.easyclickcounting.R;

import java.util.ArrayList;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public MultiActionClickListener(Object obj, int id) {
        this.type = id;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.target;
        boolean z = true;
        switch (i) {
            case 0:
                EditActivity editActivity = (EditActivity) obj;
                // The intent has to carry an "edit" string extra, because .equals is called on it
                // directly. Editing an existing counter, or having isUnlimitedCount set, skips the
                // cap check.
                if (editActivity.getIntent().getStringExtra("edit").equals("Edit Counter") || CounterHelper.isUnlimitedCount) {
                    z = false;
                }
                // New counters without pro access are limited to 10.
                if (z) {
                    ArrayList arrayList = new ArrayList();
                    CounterRepository counterRepository = editActivity.dbm;
                    ArrayList arrayList2 = new ArrayList();
                    counterRepository.openWritableDatabase();
                    // The cap is measured by reading every row of the counters table into a list.
                    // With ten rows stored, size() is 10, so the next new counter is refused.
                    Cursor rawQuery = counterRepository.database.rawQuery("select * from counters", null, null);
                    if (rawQuery != null) {
                        while (rawQuery.moveToNext()) {
                            arrayList2.add(Integer.valueOf(rawQuery.getInt(0)));
                        }
                        rawQuery.close();
                    }
                    if (arrayList2.size() >= 10) {
                        // z is reused here as a screen-size test. screenLayout & 15 masks the size
                        // class, so values below 3 (small or normal) pick RoundedCornersDialog,
                        // while large and xlarge pick RoundedCornersDialogTab.
                        if ((editActivity.getResources().getConfiguration().screenLayout & 15) < 3) {
                            z = false;
                        }
                        AlertDialog.Builder builder = new AlertDialog.Builder(editActivity, z ? R.style.RoundedCornersDialogTab : R.style.RoundedCornersDialog);
                        // Back presses and outside touches do not close this dialog, which leaves
                        // its two buttons as the way out.
                        builder.setCancelable(false);
                        String string = editActivity.getResources().getString(R.string.pro_dialog_message);
                        builder.setMessage(string);
                        DialogFlagTrueListener dialogFlagTrueListener = new DialogFlagTrueListener(editActivity);
                        builder.setPositiveButton(R.string.pro, dialogFlagTrueListener);
                        DialogFlagFalseListener dialogFlagFalseListener = new DialogFlagFalseListener(editActivity);
                        builder.setNegativeButton(R.string.cancel, dialogFlagFalseListener);
                        AlertDialog dialog = builder.create();
                        // A freshly created dialog is not yet showing, so this takes the show()
                        // branch.
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        } else {
                            dialog.show();
                        }
                        // Attached after show(); EditDismissListener checks flag whenever
                        // this dialog closes.
                        dialog.setOnDismissListener(new EditDismissListener(editActivity));
                        // getButton(-1) and getButton(-2) are the positive and negative buttons.
                        // They exist only once the dialog has been shown, which is why the
                        // recoloring comes after show().
                        dialog.getButton(-1).setTextColor(editActivity.getResources().getColor(R.color.swithch));
                        dialog.getButton(-2).setTextColor(editActivity.getResources().getColor(R.color.swithch));
                        // Returning here skips validateAndSave, so nothing is saved while the cap
                        // is reached.
                        return;
                    }
                }
                // An exception from validateAndSave is printed and not rethrown, so the click
                // handler itself does not fail.
                try {
                    editActivity.validateAndSave();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 1:
                MainActivity mainActivity = (MainActivity) obj;
                // Set before dismiss() so code triggered by the dismissal already sees it as true.
                mainActivity.isExitAdShown = true;
                mainActivity.exitAlertDialog.dismiss();
                return;
            case 2:
                SelectedTagSheet selectedTagSheet = (SelectedTagSheet) obj;
                // The tag sheet is opened with "type" 0 under the "AddnewTagBottomSheet" tag only
                // when isAdded() is false. dismiss() runs in both cases.
                if (!selectedTagSheet.tagSheet.isAdded()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 0);
                    selectedTagSheet.tagSheet.setArguments(bundle);
                    selectedTagSheet.tagSheet.show(selectedTagSheet.requireActivity().getSupportFragmentManager(), "AddnewTagBottomSheet");
                }
                selectedTagSheet.dismiss();
                return;
            default:
                // Compared with ActionClickListener's three-star branch, only star4, the emoji and
                // the liked_it text differ. dismissState 1 again sends the next submit click to
                // the thank-you dialog.
                RatingSheet ratingSheet = (RatingSheet) obj;
                ratingSheet.star1.setImageResource(R.drawable.ic_fill_star);
                ratingSheet.star2.setImageResource(R.drawable.ic_fill_star);
                ratingSheet.star3.setImageResource(R.drawable.ic_fill_star);
                ratingSheet.star4.setImageResource(R.drawable.ic_fill_star);
                ratingSheet.star5.setImageResource(R.drawable.ic_star);
                ratingSheet.satrImage.setImageResource(R.drawable.ic_emoji_3);
                ratingSheet.dismissState = 1;
                ratingSheet.showThankYou();
                ratingSheet.rateText.setText(ratingSheet.getResources().getString(R.string.liked_it));
                return;
        }
    }
}
