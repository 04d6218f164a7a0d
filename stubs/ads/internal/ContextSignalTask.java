// Stand-in for the Google Mobile Ads SDK's task producing the context signal: it answers no signal.
package ads.internal;

import java.util.concurrent.Callable;

public class ContextSignalTask implements Callable {
    public ContextSignalTask(ContextSignalSource source, int kind) {
    }

    @Override
    public Object call() {
        return null;
    }
}
