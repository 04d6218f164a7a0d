package app.billing;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import persistence.DatabaseTimeoutException;

/**
 * Three shared, stateless instances, each used through one interface. Failures are ignored, apply
 * turns its argument into the cause of a timeout exception, and then(Object) returns an already
 * completed null task.
 */
public final class OpenFailureHandler implements OnFailureListener, SuccessContinuation, u4.u_2.a_2 {
    public static final OpenFailureHandler NO_OP_LISTENER = new OpenFailureHandler();
    public static final OpenFailureHandler IDENTITY_MAPPER = new OpenFailureHandler();
    public static final OpenFailureHandler ERROR_MAPPER = new OpenFailureHandler();

    @Override
    public final void onFailure(Exception exception) {
    }

    @Override
    public final Object apply(Object o) {
        // This always throws. o must be a Throwable or null, otherwise the cast throws
        // ClassCastException instead.
        throw new DatabaseTimeoutException("Timed out while trying to open db.", (Throwable) o);
    }

    @Override
    public final Task then(Object obj) {
        return Tasks.forResult(null);
    }
}
