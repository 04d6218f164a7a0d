// Stand-in for Play In-App Review's ReviewManager (its implementation class). launchReviewFlow
// launches the review flow, which here completes at once.
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.review.internal.ReviewService;

public final class ReviewManager {
    public final ReviewService reviewService;

    public ReviewManager(ReviewService service) {
        this.reviewService = service;
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        return Tasks.forResult(null);
    }
}
