// Stand-in for Play In-App Review's ReviewManager (its implementation class). a = the review
// service; a(activity, info) launches the review flow, which here completes at once.
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class b_2 {
    public final com.google.android.play.core.review.internal.ReviewService a;

    public b_2(com.google.android.play.core.review.internal.ReviewService service) {
        this.a = service;
    }

    /** launchReviewFlow */
    public Task<Void> a(Activity activity, ReviewInfo reviewInfo) {
        return Tasks.forResult(null);
    }
}
