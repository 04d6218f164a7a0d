// Stand-in for the Google Mobile Ads SDK's task building the adapter signals: no adapter is loaded
// here, so it answers an empty JSON signal.
package ads.internal;

import android.os.Bundle;

import java.util.concurrent.Callable;

public class DeferredSignalTask implements Callable {
    public DeferredSignalTask(AdapterSignalSource source, int kind) {
    }

    @Override
    public Object call() {
        return new JsonSignal("[]", new Bundle(), 1);
    }
}
