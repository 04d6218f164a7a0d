/*
 * The type fixed at construction chooses what runs on the host activity: 0 clears
 * PurchaseActivity's pendingFlag, and any other value calls SplashscreenActivity's
 * startMainActivity. The host is cast only when run() executes, so it must match the type by then.
 */
package app.listeners;

import androidx.appcompat.app.AppCompatActivity;

import com.prinetro.easyclickcounting.Activity.PurchaseActivity;
import com.prinetro.easyclickcounting.Activity.SplashscreenActivity;

public final class DelayedActionRunnable implements Runnable {
    public final int type;
    public final AppCompatActivity target;

    public DelayedActionRunnable(AppCompatActivity hostActivity, int type) {
        this.type = type;
        this.target = hostActivity;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ((PurchaseActivity) this.target).pendingFlag = false;
                return;
            default:
                SplashscreenActivity splashscreenActivity = (SplashscreenActivity) this.target;
                splashscreenActivity.startMainActivity();
                return;
        }
    }
}
