// Stand-in for the Play Core library's listener that forgets a request's task source once its
// task completes.
package s7;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class i_2<T> implements OnCompleteListener<T> {
    private final q connection;
    private final TaskCompletionSource<?> source;

    public i_2(q connection, TaskCompletionSource<?> source) {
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
