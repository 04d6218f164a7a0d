/*
 * Watches the counter-name field of AddCounterSheet. When an edit leaves the text at exactly 45
 * characters, it hides the soft keyboard and shows a short snackbar with the max_char string.
 */
package app.dialogs;

import android.text.Editable;
import android.text.TextWatcher;

import app.helpers.SnackbarHelper;

import com.prinetro.easyclickcounting.R;

public final class CounterNameWatcher implements TextWatcher {
    public final AddCounterSheet sheet;

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    public CounterNameWatcher(AddCounterSheet addCounterSheet) {
        this.sheet = addCounterSheet;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Hide the keyboard and warn once the name reaches its length limit
        if (charSequence.length() == 45) {
            // The second call uses whichever view has focus. If none does, getCurrentFocus returns
            // null, the exception is caught and ignored, and the snackbar still shows.
            try {
                this.sheet.inputManager.hideSoftInputFromWindow(this.sheet.nameInput.getWindowToken(), 0);
                this.sheet.inputManager.hideSoftInputFromWindow(this.sheet.requireActivity().getCurrentFocus().getWindowToken(), 0);
            } catch (Exception unused) {
            }
            SnackbarHelper.showShortSnackbar(this.sheet.activity, this.sheet.mainLayout, this.sheet.getResources().getString(R.string.max_char));
        }
    }
}
