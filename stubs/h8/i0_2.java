// Stand-in for Crashlytics' common utilities: a = the executor its task continuations run on.
package h8;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class i0_2 {
    public static final ExecutorService a = Executors.newSingleThreadExecutor();
}
