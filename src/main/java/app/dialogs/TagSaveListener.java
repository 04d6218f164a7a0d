/*
 * Save button of TagEditSheet. It trims the typed name and toggles the keyboard. It then rejects
 * an empty name, inserts a new category when editType is not 1, or renames tagId when it is. A
 * name already taken is refused with a snackbar. On success it calls onTagSaved for an insert or
 * onTagsChanged for a rename, then dismisses the sheet.
 */
package app.dialogs;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.helpers.PrefsHelper;
import app.helpers.SnackbarHelper;

public final class TagSaveListener implements View.OnClickListener {
    public final TagEditSheet sheet;

    public TagSaveListener(TagEditSheet tagEditSheet) {
        this.sheet = tagEditSheet;
    }

    @Override
    public final void onClick(View view) {
        String trim = this.sheet.nameInput.getText().toString().trim();
        ((InputMethodManager) this.sheet.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        // A name made only of spaces trims to nothing, so it is rejected here and the field is
        // cleared.
        if (trim.matches("")) {
            this.sheet.nameInput.setText("");
            SnackbarHelper.showShortSnackbar(this.sheet.activity, view, "Please enter category name");
        } else if (this.sheet.editType != 1) {
            if (this.sheet.database.isTagNameAvailable(trim)) {
                // indexPos is the position given to the next new category; it starts at 0 and goes
                // up after each insert, so three adds get positions 0, 1 and 2.
                int intPref = PrefsHelper.getIntPref(this.sheet.activity, "indexPos", 0);
                this.sheet.database.insertTag(trim, intPref);
                this.sheet.tagListener.onTagSaved();
                PrefsHelper.putIntPref(this.sheet.activity, "indexPos", intPref + 1);
                this.sheet.dismiss();
                return;
            }
            SnackbarHelper.showShortSnackbar(this.sheet.activity, view, "Category is already exist.");
        } else if (trim.equals(this.sheet.tagName)) {
            this.sheet.database.renameTag(this.sheet.tagId, trim);
            this.sheet.tagListener.onTagsChanged();
            this.sheet.dismiss();
        } else if (this.sheet.database.isTagNameAvailable(trim)) {
            this.sheet.database.renameTag(this.sheet.tagId, trim);
            this.sheet.tagListener.onTagsChanged();
            this.sheet.dismiss();
        } else {
            SnackbarHelper.showShortSnackbar(this.sheet.activity, view, "Category is already exist.");
        }
    }
}
