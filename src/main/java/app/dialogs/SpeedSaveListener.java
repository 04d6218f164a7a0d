/*
 * Saves the sheet's current speed field under the "speed_of_counting" preference and closes the
 * SpeedSheet.
 */
package app.dialogs;

import android.view.View;

import app.helpers.PrefsHelper;

public final class SpeedSaveListener implements View.OnClickListener {
    public final SpeedSheet sheet;

    public SpeedSaveListener(SpeedSheet speedSheet) {
        this.sheet = speedSheet;
    }

    @Override
    public final void onClick(View view) {
        PrefsHelper.putIntPref(this.sheet.getActivity(), "speed_of_counting", this.sheet.speed);
        this.sheet.dismiss();
    }
}
