/*
 * Runs one of two jobs, chosen by kind. Kind 0 expects a BillingConnector target and a
 * QueryPurchasesParams argument. It starts an asynchronous purchase query whose results and
 * timeout both go to one MultiCallbackAdapter. Every other kind adds a LazyValue, or the value it
 * produces, to a LazySetHolder under the holder's lock. The casts work only when the constructor
 * arguments match the kind.
 */
package app.billing;

import app.listeners.MultiCallbackAdapter;

import android.text.TextUtils;

import ads.internal.ColorTinter;

import components.LazySetHolder;

import billingutil.ListenerResults;
import billingutil.Logger;

import java.util.Objects;
import java.util.Set;

import playbilling.BillingClient;
import playbilling.QueryProductsCallable;
import playbilling.QueryPurchasesParams;
import playbilling.TimeoutRunnable;

import lazy.LazyValue;

public final class DispatchTask implements Runnable {
    /**
     * 0 selects the purchase query, and any other value selects the set insert.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchTask(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                BillingConnector controller = (BillingConnector) this.target;
                QueryPurchasesParams params = (QueryPurchasesParams) this.argument;
                BillingClient client = controller.billingClient;
                MultiCallbackAdapter multiCallbackAdapter = new MultiCallbackAdapter(controller);
                Objects.requireNonNull(client);
                String productType = params.productType;
                // A client that is not ready is only logged here, then falls through to the empty
                // notification below.
                if (!client.isReady()) {
                    client.logger.logEvent(ColorTinter.createResultEvent(2, 9, com.android.billingclient.api.b_2.j));
                } else if (!TextUtils.isEmpty(productType)) {
                    // The query is given 30000 ms, which is 30 seconds. A non-null return means it
                    // was scheduled, and the callable or the TimeoutRunnable reports to the
                    // adapter later.
                    if (client.executeAsync(new QueryProductsCallable(client, productType, multiCallbackAdapter), 30000L, new TimeoutRunnable(client, multiCallbackAdapter, 0), client.getHandler()) != null) {
                        return;
                    }
                    com.android.billingclient.api.BillingResult unknownError = client.getUnknownError();
                    client.logger.logEvent(ColorTinter.createResultEvent(25, 9, unknownError));
                } else {
                    Logger.error("BillingClient", "Please provide a valid product type.");
                    client.logger.logEvent(ColorTinter.createResultEvent(50, 9, com.android.billingclient.api.b_2.e));
                }
                // This line is reached on all three paths where nothing was scheduled: not ready,
                // scheduling failed, or empty type. In each case the adapter still gets exactly
                // one result, ListenerResults.EMPTY.
                multiCallbackAdapter.notifyListeners(ListenerResults.EMPTY);
                return;
            default:
                LazySetHolder holder = (LazySetHolder) this.target;
                LazyValue lazyValue = (LazyValue) this.argument;
                Object value = lazyValue;
                // Holding the holder's lock makes the activeSet null check and the add one step
                // for any other code that synchronizes on the same holder.
                synchronized (holder) {
                    // until the active set exists the provider itself is kept, afterwards its value
                    Set set;
                    if (holder.activeSet == null) {
                        set = holder.defaultSet;
                    } else {
                        set = holder.activeSet;
                        // get() is called while the lock is held.
                        value = lazyValue.get();
                    }
                    set.add(value);
                }
                return;
        }
    }
}
