// Stand-in for Play Billing's BillingClientStateListener: told the result of connecting.
package playbilling;

import com.android.billingclient.api.BillingResult;

public interface BillingSetupListener {
    /**
     * Lacks onBillingServiceDisconnected, which BillingClientStateListener also declares.
     */
    void onSetupFinished(BillingResult billingResult);
}
