// Stand-in for the Play Core library's task that binds the service and runs a request. The
// service is always at hand here, so it runs the request at once.
package s7;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class k_2 implements Runnable {
    private final r7.b_2 request;

    public k_2(q connection, TaskCompletionSource<?> source, r7.b_2 request) {
        this.request = request;
    }

    @Override
    public void run() {
        request.run();
    }
}
