/*
 * Stops a vibrator when run, so vibrate() can post it to cut a looping pattern short.
 */
package app.adapters;

import android.os.Vibrator;

public final class VibratorCancelRunnable implements Runnable {
    public final Vibrator vibrator;

    public VibratorCancelRunnable(Vibrator vibrator) {
        this.vibrator = vibrator;
    }

    @Override
    public final void run() {
        if (vibrator != null) {
            vibrator.cancel();
        }
    }
}
