package app.adapters;

import com.google.android.play.core.review.ReviewInfo;

/**
 * Receives the review-info result for CounterAdapter. Completion of the launched flow goes to
 * SharedCallbacks.altInstance.
 */
public final class ReviewCompleteListener implements o6.d_2 {

    public final CounterAdapter adapter;

    public ReviewCompleteListener(CounterAdapter counterAdapter) {
        this.adapter = counterAdapter;
    }

    // launches the review flow once the review info request succeeded
    @Override
    public void b(o6.i_2 task) {
        // The result is only read when this check passes; otherwise nothing is launched.
        if (task.p()) {
            ReviewInfo info = (ReviewInfo) task.l();
            adapter.reviewManager.a(adapter.activity, info).d(SharedCallbacks.altInstance);
        }
    }
}
