/*
 * Closes the SpeedSheet without saving, so the stored speed preference stays unchanged.
 */
package app.dialogs;

import android.view.View;

public final class SpeedSheetCloseListener implements View.OnClickListener {
    public final SpeedSheet sheet;

    public SpeedSheetCloseListener(SpeedSheet speedSheet) {
        this.sheet = speedSheet;
    }

    @Override
    public final void onClick(View view) {
        this.sheet.dismiss();
    }
}
