// Stand-in for Google UMP's consent-info loader: c = the executor an update runs on. Here it runs
// the update at once on the calling thread.
package b6;

import java.util.concurrent.Executor;

public final class n1_2 {
    public final Executor c = Runnable::run;
}
