// Stand-in for the ListenableFuture the Google Mobile Ads SDK passes around: a future computed by a
// task.
package ads.internal;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class ResultFuture<V> extends FutureTask<V> {
    public ResultFuture(Callable<V> task) {
        super(task);
    }
}
