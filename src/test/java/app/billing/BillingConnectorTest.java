/*
 * Drives BillingConnector on a connected store with no purchases. queryInAppPurchases alone leaves
 * the connector connected and reports through the PurchaseListener. The recording listener below
 * keeps only the list passed to onPurchasesQueried.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

import playbilling.ProductDetails;

/**
 * The billing path on a device whose store is connected and holds no purchase.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BillingConnectorTest {

    @Test
    public void queryInAppPurchasesReportsNoPurchase() {
        RecordingListener listener = new RecordingListener();
        BillingConnector connector = new BillingConnector(RuntimeEnvironment.getApplication(), listener);

        connector.queryInAppPurchases();
        // Runs the tasks queued on the main looper; the assertions below depend on results
        // delivered there.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(connector.connected);
        // An empty list rather than null proves onPurchasesQueried ran; had it never been called,
        // the field would still be null.
        assertEquals(Collections.emptyList(), listener.queriedPurchases);
    }

    /**
     * Records only the queried purchases; the other callbacks are left empty because these tests
     * never check them.
     */
    private static final class RecordingListener implements BillingConnector.PurchaseListener {
        List<Purchase> queriedPurchases;

        @Override
        public void onProductDetails(List<ProductDetails> productDetailsList) {
        }

        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        }

        @Override
        public void onPurchasesQueried(List<Purchase> purchases) {
            queriedPurchases = purchases;
        }

        @Override
        public void onErrorCode(int errorCode) {
        }
    }
}
