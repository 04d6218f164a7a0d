// Stand-in for Play Billing's connection to the store's billing service (also named
// store.StoreServiceConnection in the first commit). The stand-in client never binds, so it is
// only made on a bind path that the ready client does not take.
package playbilling;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class BillingServiceConnection implements ServiceConnection {
    public final Object lock = new Object();
    public final BillingClient client;
    public BillingSetupListener listener;
    public boolean disconnected;

    public BillingServiceConnection(BillingClient client, BillingSetupListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        synchronized (lock) {
            client.connectionState = 2;
            if (!disconnected && listener != null) {
                listener.onSetupFinished(com.android.billingclient.api.b_2.i);
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Only resets the state; Play Billing also tells the listener that the service
        // disconnected.
        client.connectionState = 0;
    }
}
