// Stand-in for the Google Mobile Ads SDK's task producing the view signal: it answers no signal.
package ads.internal;

import java.util.concurrent.Callable;

public class ViewSignalTask implements Callable {
    public ViewSignalTask(ViewSignalSource source, int kind) {
    }

    @Override
    public Object call() {
        return null;
    }
}
