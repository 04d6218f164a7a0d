/*
 * Handles edit and delete requests from the category screen's tag rows. Edits open the activity's
 * bottom sheet with the tag's id and name. Deletes show a confirmation dialog only when no masters
 * reference the tag, and every refused request ends in a short snackbar on the activity's main
 * layout.
 */
package app.listeners;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapters.TagAdapter;
import app.helpers.SnackbarHelper;

import com.prinetro.easyclickcounting.Activity.CategoryActivity;
import com.prinetro.easyclickcounting.Pojo.TagModel;
import com.prinetro.easyclickcounting.R;

import java.util.Objects;

/**
 * Edit and delete handler for the tag rows of {@link CategoryActivity}.
 * The tag with id 1 can be neither edited nor deleted.
 */
public final class TagActionListener implements TagAdapter.TagActionListener {

    public final CategoryActivity activity;

    public TagActionListener(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTagEdit(TagModel tag) {
        // Tag id 1 skips the sheet and falls through to the not_edit_category_dec snackbar.
        if (tag.getId() != 1) {
            // The sheet is shown only when it is not already added, so a second tap while it is
            // open does nothing.
            if (!this.activity.bottomSheet.isAdded()
                    && this.activity.bottomSheet != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("T_id", tag.getId());
                bundle.putInt("type", 1);
                bundle.putString("T_name", tag.getTag_name());
                // Arguments are replaced on each edit, so the sheet holds the latest tag's id,
                // type 1 and name.
                activity.bottomSheet.setArguments(bundle);
                activity.bottomSheet.show(activity.getSupportFragmentManager(),
                        "AddnewTagBottomSheet");
            }
            return;
        }
        CategoryActivity categoryActivity = this.activity;
        SnackbarHelper.showShortSnackbar(categoryActivity,
                categoryActivity.mainLayout,
                categoryActivity.getString(
                        R.string.not_edit_category_dec));
    }

    @Override
    public void onTagDelete(TagModel tag) {
        CategoryActivity categoryActivity1;
        RelativeLayout relativeLayout;
        String str;
        // There are three outcomes: id 1 gives the not_edit_category_dec snackbar, a tag still
        // used by masters gives msg_of_category_not_empty, and an unused tag gets the confirmation
        // dialog.
        if (tag.getId() != 1) {
            // getMastersByTag must return an empty list for the tag before deletion is offered.
            if (this.activity.tagDatabase.getMastersByTag(tag.getId()).size() == 0) {
                CategoryActivity categoryActivity = this.activity;
                Objects.requireNonNull(categoryActivity);
                Dialog dialog = new Dialog(categoryActivity);
                // The feature must be requested before
                // setContentView.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                // The delete_dialog layout supplies txt_title, txt_discr, btn_can and btn_sub, and
                // its text is filled with the delete and del_cat_msg strings.
                dialog.setContentView(R.layout.delete_dialog);
                TextView textView1 = (TextView) dialog.findViewById(R.id.txt_title);
                TextView textView2 = (TextView) dialog.findViewById(R.id.txt_discr);
                textView1.setText(
                        categoryActivity.getResources().getString(R.string.delete));
                textView2.setText(categoryActivity.getResources().getString(
                        R.string.del_cat_msg));
                View textView3 = (TextView) dialog.findViewById(R.id.btn_can);
                View textView4 = (TextView) dialog.findViewById(R.id.btn_sub);
                // The cancel button only dismisses the dialog; the confirm button passes the tag
                // and the dialog to DeleteTagClickListener.
                textView3.setOnClickListener(new DialogCancelClickListener(dialog));
                textView4.setOnClickListener(new DeleteTagClickListener(
                        categoryActivity,
                        tag,
                        dialog));
                dialog.show();
                // Returning here keeps the snackbar below from showing alongside the dialog.
                return;
            }
            // Both refusal branches only pick the snackbar arguments, so the single call at the
            // end shows whichever message applies.
            CategoryActivity categoryActivity2 = this.activity;
            categoryActivity1 = categoryActivity2;
            CategoryActivity categoryActivity3 = this.activity;
            relativeLayout = categoryActivity3.mainLayout;
            str = categoryActivity3.getString(
                    R.string
                            .msg_of_category_not_empty);
        } else {
            CategoryActivity categoryActivity2 = this.activity;
            categoryActivity1 = categoryActivity2;
            CategoryActivity categoryActivity3 = this.activity;
            relativeLayout = categoryActivity3.mainLayout;
            str = categoryActivity3.getString(
                    R.string
                            .not_edit_category_dec);
        }
        SnackbarHelper.showShortSnackbar(categoryActivity1, relativeLayout,
                str);
    }

}
