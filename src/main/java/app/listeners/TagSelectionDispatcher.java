/*
 * Serves four callbacks through one target whose type depends on the method. The target is a
 * SelectedTagSheet for tag clicks, a SplashscreenActivity for consent success, an
 * AnalyticsDeferredProxy for breadcrumb registration and a TaskCompletionSource for task
 * continuation. Each method casts the target unchecked, so an instance must be registered only
 * under the matching interface.
 */
package app.listeners;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.prinetro.easyclickcounting.Activity.MainActivity;
import com.prinetro.easyclickcounting.Activity.SplashscreenActivity;
import com.prinetro.easyclickcounting.Pojo.TagModel;
import com.google.android.ump.ConsentInformation;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource;
import com.google.firebase.crashlytics.internal.common.Utils;

import app.adapters.TagListAdapter;
import app.dialogs.HomeContainerFragment;
import app.dialogs.SelectedTagSheet;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

public final class TagSelectionDispatcher implements ConsentInformation.OnConsentInfoUpdateSuccessListener, TagListAdapter.OnTagClickListener, BreadcrumbSource, Continuation {
    public final Object target;

    public TagSelectionDispatcher(Object target) {
        this.target = target;
    }

    @Override
    public void onTagClick(TagModel item) {
        SelectedTagSheet dialog = (SelectedTagSheet) this.target;
        // The sheet's listener must be a MainActivityRef, which carries the MainActivity to
        // update.
        MainActivityRef ref = (MainActivityRef) dialog.listener;
        Objects.requireNonNull(ref);
        // Uses the same selection rule as TagSelectionCallback.onTagClick: matching ids are marked
        // 1, all others 0.
        MainActivity.selectedTagId = item.getId();

        for (int i = 0; i < MainActivity.tagList.size(); i++) {
            if (MainActivity.tagList.get(i).getId() == item.getId()) {
                MainActivity.tagList.get(i).setSelected(1);
            } else {
                MainActivity.tagList.get(i).setSelected(0);
            }
        }

        HomeContainerFragment homeFragment = ref.activity.homeFragment;
        // With no home fragment, only the static selection changes and the tags are not sorted.
        if (homeFragment != null) {
            homeFragment.refreshList();
            ref.activity.sortTags();
        }

        dialog.refreshSelection();
    }

    /**
     * The consent update succeeded (target is the SplashscreenActivity). No consent form is
     * required, so the form's dismissed listener runs at once with no error.
     */
    @Override
    public void onConsentInfoUpdateSuccess() {
        new SplashAdLoadListener((SplashscreenActivity) this.target).onConsentFormDismissed(null);
    }

    @Override
    public void registerBreadcrumbHandler(BreadcrumbHandler subscriber) {
        AnalyticsDeferredProxy processor = (AnalyticsDeferredProxy) this.target;
        synchronized (processor) {
            // While the source is the disabled one, the handler is also kept in
            // breadcrumbHandlerList. It is registered with the current source either way, under
            // the proxy's lock.
            if (processor.breadcrumbSource instanceof DisabledBreadcrumbSource) {
                processor.breadcrumbHandlerList.add(subscriber);
            }
            processor.breadcrumbSource.registerBreadcrumbHandler(subscriber);
        }
    }

    @Override
    public Object then(Task task) {
        TaskCompletionSource taskSource = (TaskCompletionSource) this.target;
        ExecutorService executor = Utils.TASK_CONTINUATION_EXECUTOR_SERVICE;
        // Copies the task's outcome into the completion source; the try variants leave an already
        // completed source unchanged.
        if (task.isSuccessful()) {
            taskSource.trySetResult(task.getResult());
        } else {
            Exception exception = task.getException();
            Objects.requireNonNull(exception);
            taskSource.trySetException(exception);
        }
        return null;
    }
}
