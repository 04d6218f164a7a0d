/*
 * Watches the category-name field of TagEditSheet. When an edit leaves exactly 30 characters, it
 * hides the soft keyboard and shows the max_char snackbar.
 */
package app.dialogs;

import android.text.Editable;
import android.text.TextWatcher;

import app.helpers.SnackbarHelper;

import com.prinetro.easyclickcounting.R;

public final class TagNameWatcher implements TextWatcher {
    public final TagEditSheet sheet;

    public TagNameWatcher(TagEditSheet tagEditSheet) {
        this.sheet = tagEditSheet;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Hide the keyboard and warn once the name reaches its length limit
        if (charSequence.length() == 30) {
            // If no view has focus, getCurrentFocus returns null; the exception is caught and
            // ignored, so the snackbar still appears.
            try {
                this.sheet.inputManager.hideSoftInputFromWindow(this.sheet.nameInput.getWindowToken(), 0);
                this.sheet.inputManager.hideSoftInputFromWindow(this.sheet.getActivity().getCurrentFocus().getWindowToken(), 0);
            } catch (Exception unused) {
            }
            SnackbarHelper.showShortSnackbar(this.sheet.activity, this.sheet.mainLayout, this.sheet.getString(R.string.max_char));
        }
    }
}
