/*
 * Binder-facing interface whose one call takes a wrapped object and a RequestCallback.
 */
package ads.internal;

import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface RequestService extends IInterface {
    void sendRequest(IObjectWrapper wrapper, RequestCallback callback);
}
