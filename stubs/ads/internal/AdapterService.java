// Stand-in for the Google Mobile Ads SDK's mediation adapter service.
package ads.internal;

import android.os.Bundle;

public interface AdapterService {
    void loadSignals(t5.WrappedValue context, String adUnitId, Bundle extras, Bundle adapterExtras,
            Object adSize, SignalCallback callback);
}
