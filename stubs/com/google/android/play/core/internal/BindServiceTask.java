// Stand-in for the Play Core library's task that binds the service and runs a request. The
// service is always at hand here, so it runs the request at once.
package com.google.android.play.core.internal;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.review.internal.ReviewInfoRequest;

public final class BindServiceTask implements Runnable {
    private final ReviewInfoRequest request;

    public BindServiceTask(ServiceConnectionManager connection, TaskCompletionSource<?> source, ReviewInfoRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        request.run();
    }
}
