// Stand-in for the Play Core library's listener that forgets a request's task source once its
// task completes.
package com.google.android.play.core.internal;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class PendingTaskRemover<T> implements OnCompleteListener<T> {
    private final ServiceConnectionManager connection;
    private final TaskCompletionSource<?> source;

    public PendingTaskRemover(ServiceConnectionManager connection, TaskCompletionSource<?> source) {
        this.connection = connection;
        this.source = source;
    }

    @Override
    public void onComplete(Task<T> task) {
        synchronized (connection.f) {
            connection.e.remove(source);
        }
    }
}
