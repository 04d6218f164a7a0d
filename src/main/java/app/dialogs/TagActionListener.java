/*
 * Handles edit and delete actions from TagListFragment's category list. Category id 1 is refused
 * for both actions, with a snackbar. Delete goes ahead only when no counters use the category, and
 * then asks for confirmation in a non-cancelable dialog whose confirm button hands off to
 * TagDeleteListener. Edit opens the fragment's bottom sheet with the category's id, its name and
 * type 1 as arguments.
 */
package app.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.adapters.TagAdapter;
import app.helpers.SnackbarHelper;

import com.prinetro.easyclickcounting.Pojo.TagModel;
import com.prinetro.easyclickcounting.R;

public final class TagActionListener implements TagAdapter.TagActionListener {
    public final TagListFragment host;

    public TagActionListener(TagListFragment tagListFragment) {
        this.host = tagListFragment;
    }

    // Category 1 cannot be edited or deleted
    @Override
    public final void onTagDelete(TagModel tagModel) {
        if (tagModel.getId() != 1) {
            // getMastersByTag returns the counters in this category, and any count above zero
            // blocks deletion.
            if (this.host.database.getMastersByTag(tagModel.getId()).size() == 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this.host.requireActivity(), R.style.CustomAlertDialog);
                View inflate = LayoutInflater.from(this.host.requireActivity()).inflate(R.layout.delete_dialog, null);
                builder.setView(inflate);
                builder.setCancelable(false);
                ((TextView) inflate.findViewById(R.id.txt_discr)).setText("Are you sure want to delete this category?");
                TextView textView = (TextView) inflate.findViewById(R.id.btn_can);
                TextView textView2 = (TextView) inflate.findViewById(R.id.btn_sub);
                textView.setOnClickListener(new DismissClickListener());
                textView2.setOnClickListener(new TagDeleteListener(this.host, tagModel));
                // Stored in TagListFragment's static field, where other code can reach the open
                // dialog.
                TagListFragment.dialog = builder.create();
                TagListFragment.dialog.show();
                return;
            }
            SnackbarHelper.showLongSnackbar(this.host.requireActivity(), this.host.mainLayout, "Category is not empty. Remove all Counters from this category and try to delete again.");
            return;
        }
        SnackbarHelper.showShortSnackbar(this.host.requireActivity(), this.host.mainLayout, "You can not edit or delete this category .");
    }

    @Override
    public final void onTagEdit(TagModel tagModel) {
        if (tagModel.getId() != 1) {
            // The sheet is shown only if it is not already added, so a second tap while it is open
            // does nothing.
            if (!this.host.bottomSheet.isAdded() && this.host.bottomSheet != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("T_id", tagModel.getId());
                // These keys match what TagEditSheet reads, and there type 1 means rename rather
                // than insert.
                bundle.putInt("type", 1);
                bundle.putString("T_name", tagModel.getTag_name());
                this.host.bottomSheet.setArguments(bundle);
                this.host.bottomSheet.show(this.host.getActivity().getSupportFragmentManager(), "AddnewTagBottomSheet");
                return;
            }
            return;
        }
        SnackbarHelper.showShortSnackbar(this.host.requireActivity(), this.host.mainLayout, "You can not edit or delete this category .");
    }
}
