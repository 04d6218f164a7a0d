/*
 * Holds a CounterAdapter and uses its reviewManager and activity when a ReviewInfo task completes;
 * a failed task does nothing.
 */
package app.adapters;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

public final class ReviewCompleteListener implements OnCompleteListener {

    public final CounterAdapter adapter;

    public ReviewCompleteListener(CounterAdapter counterAdapter) {
        this.adapter = counterAdapter;
    }

    // launches the review flow once the review info request succeeded
    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            ReviewInfo info = (ReviewInfo) task.getResult();
            // The flow's own completion goes to SharedCallbacks.altInstance, whose onComplete is
            // empty, so its outcome is ignored.
            adapter.reviewManager.launchReviewFlow(adapter.activity, info).addOnCompleteListener(SharedCallbacks.altInstance);
        }
    }
}
