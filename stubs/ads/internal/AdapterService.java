// Stand-in for the Google Mobile Ads SDK's mediation adapter service.
package ads.internal;

import android.os.Bundle;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface AdapterService {
    void loadSignals(IObjectWrapper context, String adUnitId, Bundle extras, Bundle adapterExtras,
            Object adSize, SignalCallback callback);
}
