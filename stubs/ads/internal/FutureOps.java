// Stand-in for Guava's Futures as used by the Google Mobile Ads SDK. Every future here is already
// done when it is returned, so a timeout never fires.
package ads.internal;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class FutureOps {
    public static ResultFuture submit(Callable task, TaskExecutor executor) {
        return executor.submit(task);
    }

    /**
     * Returns future as it is and ignores timeout and scheduler; Guava's withTimeout fails the
     * result with TimeoutException once the time passes.
     */
    public static ChainableFuture withTimeout(ChainableFuture future, long timeout, TimeUnit unit,
            ScheduledExecutorService scheduler) {
        return future;
    }

    public static ChainableFuture catching(final ChainableFuture future, final Class<Throwable> type,
            final SignalFallback fallback, TaskExecutor executor) {
        return ChainableFuture.from(executor.submit(new Callable() {
            @Override
            public Object call() throws Exception {
                try {
                    return future.get();
                } catch (ExecutionException e) {
                    if (type.isInstance(e.getCause())) {
                        return fallback.apply(e.getCause());
                    }
                    throw e;
                }
            }
        }));
    }

    public static ResultFuture immediate(final Object value) {
        ResultFuture future = new ResultFuture(new Callable() {
            @Override
            public Object call() {
                return value;
            }
        });
        future.run();
        return future;
    }
}
