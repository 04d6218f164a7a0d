/*
 * Connects to the billing service and runs work once it is connected. The constructor creates the
 * BillingClient, wires in a MainListUpdater and starts connecting with an ActionRunnable.
 * executeWhenReady either runs a task at once or starts a connection and runs the task after setup
 * succeeds. startConnection checks the client's connectionState and then reuses a ready client,
 * reports a refused attempt, or binds to the service. The public connected and responseCode fields
 * hold the outcome of the last setup.
 */
package app.billing;

import app.listeners.ActionRunnable;
import app.listeners.MainListUpdater;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import ads.internal.ColorTinter;

import billingutil.Logger;

import java.util.List;

import playbilling.BillingClient;
import playbilling.BillingServiceConnection;
import playbilling.BillingSetupListener;
import playbilling.ProductDetails;
import playbilling.QueryPurchasesParams;

public final class BillingConnector {
    public final Context context;
    public final PurchaseListener listener;
    public BillingClient billingClient;
    /**
     * Set to true on the first setup whose responseCode is zero. Nothing in this class sets it
     * back to false, so executeWhenReady keeps running tasks directly from then on.
     */
    public boolean connected;
    /**
     * Holds the outcome of every setup attempt, failed ones included, and is overwritten on each
     * call.
     */
    public int responseCode;

    public BillingConnector(Context context,
                            PurchaseListener listener) {
        this.context = context;

        MainListUpdater purchasesUpdatedListener = new MainListUpdater(this);
        if (context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        billingClient = new BillingClient(
                context,
                purchasesUpdatedListener
        );

        this.listener = listener;

        // This comes last so that listener is already assigned. The setup callback can run
        // synchronously inside startConnection, for example when the client is already ready.
        startConnection(new ActionRunnable(this, 2));
    }

    /**
     * The "inapp" parameters go into a kind-0 DispatchTask, so the query runs only once the
     * connection is set up.
     */
    public final void queryInAppPurchases() {
        QueryPurchasesParams.Builder paramsBuilder = new QueryPurchasesParams.Builder();
        paramsBuilder.productType = "inapp";
        executeWhenReady(new DispatchTask(
                this,
                new QueryPurchasesParams(paramsBuilder),
                0
        ));
    }

    /**
     * A deferred runnable runs only if setup ends with responseCode 0. If setup fails, the
     * runnable is dropped and not queued for a later attempt.
     */
    public final void executeWhenReady(Runnable setupRunnable) {
        if (connected) setupRunnable.run();
        else startConnection(setupRunnable);
    }


    public final void startConnection(Runnable onReady) {
        BillingClient client = billingClient;
        BillingSetupListener setupListener = new BillingSetupListener() {
            @Override
            public void onSetupFinished(BillingResult billingResult) {
                responseCode = billingResult.a;

                if (responseCode == 0) {

                    connected = true;

                    // A null onReady is allowed and only records the connection.
                    if (onReady != null) onReady.run();
                }
            }
        };
        // A client that is already bound is not bound again. The callback fires synchronously with
        // a prebuilt result.
        if (client.isReady()) {
            Logger.debug("BillingClient", "Service connection is valid. No need to re-initialize.");
            client.logger.logSuccess(ColorTinter.createSuccessEvent(6));
            setupListener.onSetupFinished(com.android.billingclient.api.b_2.i);
            return;
        }
        int reason;
        BillingResult result;
        // Per the log messages, state 1 means a connection is already in progress and state 3
        // means the client is closed. Neither branch changes the state.
        if (client.connectionState == 1) {
            Logger.error("BillingClient", "Client is already in the process of connecting to billing service.");
            reason = 37;
            result = com.android.billingclient.api.b_2.d;
        } else if (client.connectionState == 3) {
            Logger.error("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
            reason = 38;
            result = com.android.billingclient.api.b_2.j;
        } else {
            // The state is marked as connecting before binding, so a second startConnection call
            // made meanwhile takes the state-1 branch.
            client.connectionState = 1;
            Logger.debug("BillingClient", "Starting in-app billing setup.");
            // The connection object carries setupListener. On a successful bind, the setup result
            // arrives later through it, not from this method.
            client.serviceConnection = new BillingServiceConnection(client, setupListener);
            int failureReason = 1;
            Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            intent.setPackage("com.android.vending");
            List<ResolveInfo> services = client.context.getPackageManager().queryIntentServices(intent, 0);
            if (services != null && !services.isEmpty()) {
                // Only the first resolved service is checked. If it has no serviceInfo,
                // failureReason stays at its initial value of 1.
                ServiceInfo serviceInfo = services.get(0).serviceInfo;
                if (serviceInfo != null) {
                    String packageName = serviceInfo.packageName;
                    String className = serviceInfo.name;
                    if ("com.android.vending".equals(packageName) && className != null) {
                        ComponentName componentName = new ComponentName(packageName, className);
                        Intent explicitIntent = new Intent(intent);
                        explicitIntent.setComponent(componentName);
                        explicitIntent.putExtra("playBillingLibraryVersion", client.libraryVersion);
                        // Flag 1 is Context.BIND_AUTO_CREATE.
                        if (client.context.bindService(explicitIntent, client.serviceConnection, 1)) {
                            Logger.debug("BillingClient", "Service was bonded successfully.");
                            // The state is left at 1 here because the outcome is still pending.
                            return;
                        }
                        Logger.error("BillingClient", "Connection to Billing service is blocked.");
                        failureReason = 39;
                    } else {
                        Logger.error("BillingClient", "The device doesn't have valid Play Store.");
                        failureReason = 40;
                    }
                }
            } else {
                failureReason = 41;
            }
            // Every failed bind resets the state to 0, so a later startConnection call can try
            // again.
            client.connectionState = 0;
            Logger.debug("BillingClient", "Billing service unavailable on device.");
            BillingResult unavailable = com.android.billingclient.api.b_2.c;
            client.logger.logEvent(ColorTinter.createResultEvent(failureReason, 6, unavailable));
            setupListener.onSetupFinished(unavailable);
            return;
        }
        client.logger.logEvent(ColorTinter.createResultEvent(reason, 6, result));
        setupListener.onSetupFinished(result);
    }

    /**
     * RegistrationTokenTask calls onProductDetails with the list returned by a product-details
     * query.
     */
    public interface PurchaseListener {
        void onProductDetails(List<ProductDetails> productDetailsList);

        void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);

        void onPurchasesQueried(List<Purchase> purchases);

        void onErrorCode(int errorCode);
    }


}
