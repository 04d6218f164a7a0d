/*
 * Delayed step of ResetCountersAction. Unless MainActivity.isUndoPressed is set, it calls
 * homeFragment.resetCounters(). It then clears isUndoPressed either way, so the next reset starts
 * with no undo recorded.
 */
package app.listeners;

import com.prinetro.easyclickcounting.Activity.MainActivity;

public final class ResetCountersRunnable implements Runnable {

    public final ResetCountersAction action;

    public ResetCountersRunnable(ResetCountersAction resetCountersAction) {
        this.action = resetCountersAction;
    }

    @Override
    public final void run() {
        ResetCountersAction resetCountersAction = this.action;
        if (!MainActivity.isUndoPressed) {
            resetCountersAction.activity.homeFragment.resetCounters();
        }
        MainActivity.isUndoPressed = false;
    }
}
