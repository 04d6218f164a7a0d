/*
 * Signal source of type 13 that holds a Context. Its produce() submits a ContextSignalTask built
 * with this source to the TaskExecutor and returns the resulting future.
 */
package ads.internal;

import android.content.Context;

public final class ContextSignalSource implements SignalSource {
    public final TaskExecutor executor;
    public final Context context;

    public ContextSignalSource(TaskExecutor executor, Context context) {
        this.executor = executor;
        this.context = context;
    }

    @Override // ads.internal.SignalSource
    public final int getType() {
        return 13;
    }

    @Override // ads.internal.SignalSource
    public final ResultFuture produce() {
        return this.executor.submit(new ContextSignalTask(this, 1));
    }
}
