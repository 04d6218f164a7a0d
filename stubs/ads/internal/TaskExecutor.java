// Stand-in for the Google Mobile Ads SDK's task executor: here each task runs at once on the calling
// thread.
package ads.internal;

import java.util.concurrent.Callable;

public class TaskExecutor {
    public v7.ResultFuture submit(Callable task) {
        v7.ResultFuture future = new v7.ResultFuture(task);
        future.run();
        return future;
    }
}
