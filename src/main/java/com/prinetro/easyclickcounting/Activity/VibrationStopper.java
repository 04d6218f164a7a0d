/*
 * A Runnable that cancels the vibrator it holds when run, and does nothing if that vibrator is
 * null.
 */
package com.prinetro.easyclickcounting.Activity;

import android.os.Vibrator;

public final class VibrationStopper implements Runnable {
    public final Vibrator vibrator;

    public VibrationStopper(Vibrator vibrator) {
        this.vibrator = vibrator;
    }

    @Override
    public final void run() {
        if (vibrator != null) vibrator.cancel();
    }
}
