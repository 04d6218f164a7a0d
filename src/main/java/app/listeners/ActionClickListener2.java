/*
 * Handles three kinds of tap, picked by type: 0 sends the counter screen back, 1 saves a new
 * counter from the add-counter sheet, and any other value records a one-star choice on the rating
 * sheet. Saving inserts the counter first, links the chosen tags to its returned id, closes the
 * database, and then either reports to the sheet's listener or opens the new counter.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.prinetro.easyclickcounting.Activity.CounterActivity;
import com.prinetro.easyclickcounting.Pojo.SelecteTagMaodle;
import com.prinetro.easyclickcounting.Pojo.TagModel;
import com.prinetro.easyclickcounting.R;

import app.dialogs.AddCounterSheet;
import app.dialogs.RatingSheet;
import app.helpers.SnackbarHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Must match the target's class for the branch it selects, or the cast in onClick throws
     * ClassCastException.
     */
    public final int type;
    public final Object target;

    public ActionClickListener2(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                CounterActivity activity = (CounterActivity) target;
                activity.onBackPressed();
                break;
            }
            case 1: {
                AddCounterSheet fragment = (AddCounterSheet) target;
                Objects.requireNonNull(fragment);
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US);
                String date = AppHelpers.formatDate(dateFormat);
                // Surrounding spaces are trimmed first, so "  Laps " is saved as "Laps" and a name
                // of only spaces counts as empty.
                String name = fragment.nameInput.getText().toString().trim();
				if (name.matches("")) {
					fragment.nameInput.setText("");
					SnackbarHelper.showLongSnackbar(fragment.activity, view, "Counter name should not be empty");
				} else {
					// A taken name writes nothing and only shows a short snackbar.
					if (fragment.database.isCounterNameAvailable(name)) {
						fragment.database.openWritableDatabase();
						ArrayList<SelecteTagMaodle> selectedTags = new ArrayList<>();
						// The new counter's id is needed by addMasterLinks below, so the insert
						// must run before the tag links; the same timestamp fills both date
						// arguments.
						int cid = fragment.database.insertCounter(name, date, date, "0", 0, 1, 1, fragment.selectedColor[0], "", "", "");

						// Only tag options whose getSelected() is 1 are linked; with none selected
						// an empty list is passed.
						for (int i = 0; i < AddCounterSheet.tagOptions.size(); ++i) {
							TagModel opt = AddCounterSheet.tagOptions.get(i);
							if (opt.getSelected() == 1) {
								selectedTags.add(new SelecteTagMaodle(opt.getId(), opt.getSelected(), opt.getTag_name(), 1));
							}
						}

						fragment.database.addMasterLinks(selectedTags, cid);
						fragment.database.close();
						// A type 2 sheet reports through listener.onFinished(); any other sheet
						// type opens CounterActivity with type 0 and the new id.
						if (fragment.type == 2) {
							fragment.listener.onFinished();
						} else {
							Intent intent = new Intent(fragment.getActivity(), CounterActivity.class);
							intent.putExtra("type", 0);
							intent.putExtra("c_id", cid);
							fragment.startActivity(intent);
						}

						fragment.dismiss();
					} else {
						SnackbarHelper.showShortSnackbar(fragment.activity, view, "Counter is already exist.");
					}
				}
                break;
            }
            default: {
                RatingSheet fragment = (RatingSheet) target;
                fragment.star1.setImageResource(R.drawable.ic_fill_star);
                fragment.star2.setImageResource(R.drawable.ic_star);
                fragment.star3.setImageResource(R.drawable.ic_star);
                fragment.star4.setImageResource(R.drawable.ic_star);
                fragment.star5.setImageResource(R.drawable.ic_star);
                fragment.satrImage.setImageResource(R.drawable.ic_emoji);
                fragment.dismissState = 1;
                fragment.showThankYou();
                fragment.rateText.setText(fragment.getResources().getString(R.string.hated_it));
            }
        }

    }
}
