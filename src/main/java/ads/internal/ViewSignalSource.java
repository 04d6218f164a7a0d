/*
 * Signal source of type 22 holding a container ViewGroup, a Context and a Set of entries. Its
 * produce() submits a ViewSignalTask built with this source to the TaskExecutor and returns that
 * future.
 */
package ads.internal;

import android.content.Context;
import android.view.ViewGroup;

import java.util.Set;

public final class ViewSignalSource implements SignalSource {
    public final ViewGroup container;
    public final Context context;
    public final TaskExecutor executor;
    public final Set entries;

    public ViewSignalSource(TaskExecutor executor, ViewGroup container, Context context, Set entries) {
        this.executor = executor;
        this.entries = entries;
        this.container = container;
        this.context = context;
    }

    @Override // ads.internal.SignalSource
    public final int getType() {
        return 22;
    }

    @Override // ads.internal.SignalSource
    public final ResultFuture produce() {
        return this.executor.submit(new ViewSignalTask(this, 0));
    }
}
