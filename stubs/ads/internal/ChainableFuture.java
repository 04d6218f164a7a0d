// Stand-in for Guava's FluentFuture as used by the Google Mobile Ads SDK.
package ads.internal;

import java.util.concurrent.Callable;

public class ChainableFuture<V> extends ResultFuture<V> {
    public ChainableFuture(Callable<V> task) {
        super(task);
    }

    public static ChainableFuture from(final ResultFuture future) {
        if (future instanceof ChainableFuture) {
            return (ChainableFuture) future;
        }
        ChainableFuture chained = new ChainableFuture(new Callable() {
            @Override
            public Object call() throws Exception {
                return future.get();
            }
        });
        // Guava's FluentFuture.from only wraps future; here a new task that calls future.get is
        // run at once.
        chained.run();
        return chained;
    }
}
