// Stand-in for Play Billing's acknowledge call: the acknowledgement is taken; the stand-in store
// keeps no acknowledged state.
package z2;

import playbilling.BillingClient;

import java.util.concurrent.Callable;

public final class n_2 implements Callable<Void> {
    public n_2(BillingClient client, a_2 params) {
    }

    @Override
    public Void call() {
        // Sends nothing; Play Billing acknowledges the purchase with the store.
        return null;
    }
}
