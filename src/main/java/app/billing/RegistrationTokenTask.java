/*
 * Implements two callbacks, and owner's type depends on which one is used. As a product-details
 * listener, owner is a ProductDetailsQuery, and a successful list is passed on to that query's
 * connector listener. As a Task continuation, owner must be an InstanceIdClient, and a result
 * Bundle is turned into a registration string or an IOException.
 */
package app.billing;

import app.listeners.AppHelpers;

import android.os.Bundle;
import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;

import messaging.InstanceIdClient;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class RegistrationTokenTask implements Continuation, ProductDetailsResponseListener {
    public final Object owner;

    public RegistrationTokenTask(Object owner) {
        this.owner = owner;
    }

    public final void onProductDetailsResponse(BillingResult billingResult, List list) {

        ProductDetailsQuery productDetailsQuery = (ProductDetailsQuery) owner;
        // Only a zero value passes. BillingConnector stores the same field as responseCode. Any
        // other result produces no callback at all, not even an empty one.
        if (billingResult.a == 0) {
            Log.e("TAG", AppHelpers.newStringBuilder("run: ").append(list.size()).toString());

            BillingConnector.PurchaseListener purchaseListener =
                    productDetailsQuery.connector.listener;
            // A connector built with a null listener quietly drops the list.
            if (purchaseListener != null)
                purchaseListener.onProductDetails(list);
        }
    }




    @Override
    public final Object then(Task task) {
        try {
            // A null owner throws NullPointerException and a wrong type throws ClassCastException.
            // Both go through the catch below unchanged.
            Objects.requireNonNull((InstanceIdClient) owner);
            // If the task failed with an IOException, getResult throws that exception directly.
            Bundle bundle = (Bundle) task.getResult(IOException.class);
            if (bundle == null) {
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
            // The keys are checked in priority order: registration_id, then unregistered, then
            // error. A bundle holding both registration_id and error returns the id.
            String string = bundle.getString("registration_id");
            if (string != null) {
                return string;
            }
            String string2 = bundle.getString("unregistered");
            if (string2 != null) {
                return string2;
            }
            String string3 = bundle.getString("error");
            if ("RST".equals(string3)) {
                throw new IOException("INSTANCE_ID_RESET");
            } else if (string3 != null) {
                throw new IOException(string3);
            } else {
                Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
        } catch (Throwable thrown) {
            // The original throwable is rethrown as is, not wrapped, so callers see the exact
            // IOException message, such as INSTANCE_ID_RESET.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
