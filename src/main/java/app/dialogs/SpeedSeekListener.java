/*
 * Mirrors a SeekBar into a SpeedSheet. Every progress change, whether from the user or from code
 * since fromUser is ignored, is stored in speed and shown as text in countText. Touch start and
 * stop do nothing.
 */
package app.dialogs;

import android.widget.SeekBar;

public final class SpeedSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final SpeedSheet speedSheet;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        speedSheet.speed = progress;
        speedSheet.countText.setText(String.valueOf(progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public SpeedSeekListener(SpeedSheet speedSheet) {
        this.speedSheet = speedSheet;
    }
}
