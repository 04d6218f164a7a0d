/*
 * One click listener class serving two screens, chosen by the kind passed to the constructor. Kind
 * 0 casts target to FullScreenActivity and decrements its counter. Any other kind casts target to
 * AddCounterSheet, hides the soft keyboard and closes the sheet, so a target of the wrong type
 * fails with ClassCastException.
 */
package app.listeners;

import android.view.View;
import android.view.WindowManager;

import app.dialogs.AddCounterSheet;
import com.prinetro.easyclickcounting.Activity.FullScreenActivity;

public final /* synthetic */ class IndexedClickListener implements View.OnClickListener {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                FullScreenActivity activity = (FullScreenActivity) target;
                activity.decrement();
                break;
            default:
                AddCounterSheet sheet = (AddCounterSheet) target;
                // The keyboard mode is set before dismiss(), while the sheet's dialog window still
                // exists.
                sheet.getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                sheet.dismiss();
                break;
        }
    }

    public /* synthetic */ IndexedClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
