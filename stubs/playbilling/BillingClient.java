// Stand-in for Play Billing's client (also named store.StoreClient and z2.d_2 in the first
// commit). It plays a device whose store is connected and holds no purchase: ready from its
// construction, queries answer on the handler's thread, a purchase flow ends cancelled. Only a
// test's own call to addPurchase gives it a purchase.
package playbilling;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.IInterface;
import android.os.Looper;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public class BillingClient {
    private static final List<Purchase> ownedPurchases = new ArrayList<>();
    private static final BillingResult ERROR = new BillingResult(6);
    private static final BillingResult USER_CANCELED = new BillingResult(1);

    public final Context context;
    public final PurchasesUpdatedListener purchasesUpdatedListener;
    public final z2.t_2 logger = new z2.t_2();
    public final String libraryVersion = "stand-in";
    /** 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int connectionState = 2;
    public BillingServiceConnection serviceConnection;
    public BroadcastManager broadcastManager;
    public IInterface service;
    public ExecutorService executorService;
    public boolean productDetailsSupported = true;
    public boolean acknowledgeSupported = true;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BillingClient(Context context, PurchasesUpdatedListener purchasesUpdatedListener) {
        this.context = context;
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    /** For tests only: the store holds this purchase until clearPurchases, for every client. */
    public static synchronized void addPurchase(Purchase purchase) {
        ownedPurchases.add(purchase);
    }

    /** For tests only: the store holds no purchase again. */
    public static synchronized void clearPurchases() {
        ownedPurchases.clear();
    }

    static synchronized List<Purchase> ownedPurchases() {
        return new ArrayList<>(ownedPurchases);
    }

    /**
     * The state starts connected, so the client is ready at once; Play Billing's client is ready
     * only after startConnection succeeds.
     */
    public boolean isReady() {
        return connectionState == 2;
    }

    public Handler getHandler() {
        return mainHandler;
    }

    public BillingResult getUnknownError() {
        return ERROR;
    }

    /**
     * Runs call on the handler's thread and returns its future; a failure inside call is thrown
     * there. The call always answers, so the timeout is never needed.
     */
    public Future<?> executeAsync(Callable<?> call, long timeoutMillis, Runnable onTimeout, Handler handler) {
        FutureTask<Object> future = new FutureTask<Object>((Callable<Object>) call) {
            @Override
            protected void setException(Throwable thrown) {
                // FutureTask would keep the failure for get(); here the failure leaves run() on
                // the handler's thread and the future never completes.
                throw thrown instanceof RuntimeException ? (RuntimeException) thrown : new IllegalStateException(thrown);
            }
        };
        handler.post(future);
        return future;
    }

    /** The flow opens and the user cancels it: the listener is told so on the main thread. */
    public BillingResult launchBillingFlow(Activity activity, ProductDetails productDetails) {
        // Always cancelled, ignoring the activity; Play Billing shows the purchase screen and
        // reports the user's choice.
        mainHandler.post(() -> purchasesUpdatedListener.onBillingResult(USER_CANCELED, null));
        return com.android.billingclient.api.b_2.i;
    }

    public static final class BroadcastManager {
        public void destroy() {
        }
    }
}
