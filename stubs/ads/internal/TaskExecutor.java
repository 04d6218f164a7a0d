// Stand-in for the Google Mobile Ads SDK's task executor: here each task runs at once on the calling
// thread.
package ads.internal;

import java.util.concurrent.Callable;

public class TaskExecutor {
    public ResultFuture submit(Callable task) {
        ResultFuture future = new ResultFuture(task);
        future.run();
        return future;
    }
}
