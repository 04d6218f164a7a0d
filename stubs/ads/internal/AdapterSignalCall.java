// Stand-in for the Google Mobile Ads SDK's task collecting one mediation adapter's signal: no adapter
// is loaded here, so it answers no signal.
package ads.internal;

import android.os.Bundle;

import java.util.List;
import java.util.concurrent.Callable;

public class AdapterSignalCall implements Callable {
    public AdapterSignalCall(AdapterSignalSource source, String name, List configs, Bundle extras,
            boolean initialized, boolean preferred) {
    }

    @Override
    public Object call() {
        return null;
    }
}
