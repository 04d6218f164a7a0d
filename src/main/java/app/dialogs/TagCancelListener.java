/*
 * Cancel button of TagEditSheet. It notifies the sheet's callback, toggles the soft keyboard and
 * dismisses the sheet; tagListener must be set before the click, or the first call fails.
 */
package app.dialogs;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class TagCancelListener implements View.OnClickListener {
    public final TagEditSheet sheet;

    public TagCancelListener(TagEditSheet tagEditSheet) {
        this.sheet = tagEditSheet;
    }

    @Override
    public final void onClick(View view) {
        this.sheet.tagListener.onTagEditCanceled();
        ((InputMethodManager) this.sheet.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        this.sheet.dismiss();
    }
}
