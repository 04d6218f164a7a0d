/*
 * A stateless listener shared through one INSTANCE; its callback ignores the billing result it
 * receives.
 */
package app.billing;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

/**
 * Takes the answer to acknowledging a purchase and does nothing with it: the feature is switched on
 * whether or not the acknowledgement succeeds.
 */
public final class AcknowledgeCallback implements AcknowledgePurchaseResponseListener {
    /**
     * One instance is enough because the listener holds no state.
     */
    public static final AcknowledgeCallback INSTANCE = new AcknowledgeCallback();

    /**
     * The private constructor keeps INSTANCE the only instance.
     */
    private AcknowledgeCallback() {
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
    }
}
