package ads.internal;

import android.os.IInterface;

public interface RequestService extends IInterface {
    void sendRequest(t5.WrappedObject wrapper, RequestCallback callback);
}
