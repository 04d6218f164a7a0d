// Stand-in for Play In-App Review's review-info request, run once the service is bound. Here it
// completes the request's task with a ReviewInfo.
package com.google.android.play.core.review.internal;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.review.ReviewInfo;

public final class ReviewInfoRequest implements Runnable {
    private final TaskCompletionSource<ReviewInfo> result;

    public ReviewInfoRequest(ReviewService service, TaskCompletionSource<ReviewInfo> source, TaskCompletionSource<ReviewInfo> result) {
        this.result = result;
    }

    @Override
    public void run() {
        result.trySetResult(new ReviewInfo());
    }
}
