package com.prinetro.easyclickcounting.Activity;

import android.os.Vibrator;

/** Cancels the vibration it was given when run*/
public final class VibratorStopTask implements Runnable {
    public final Vibrator vibrator;

    public VibratorStopTask(Vibrator vibrator) {
        this.vibrator = vibrator;
    }

    @Override
    public final void run() {
        // A null vibrator makes run do nothing; otherwise the ongoing vibration stops.
        if (vibrator != null) {
            vibrator.cancel();
        }
    }
}
