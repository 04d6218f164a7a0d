// Stand-in for the Play Core library's service connection manager: f = its lock, e = the task
// sources of pending requests, k = how many requests it has run, b = its log, a() = the handler
// its requests run on (the main thread here).
package s7;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public final class q {
    public final Object f = new Object();
    public final Set<TaskCompletionSource<?>> e = new HashSet<>();
    public final AtomicInteger k = new AtomicInteger();
    public final g_2 b;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public q(g_2 log) {
        this.b = log;
    }

    public Handler a() {
        return handler;
    }
}
