// Stand-in for WorkManager's ConstraintController: it keeps the ids of the work specs that have its
// constraint, listens to its tracker while there are any, keeps the tracker's latest value and tells
// its callback whether the constraint is met for them.
package androidx.work.impl.constraints.controllers;

import java.util.ArrayList;
import java.util.List;

import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.model.WorkSpec;

public abstract class ConstraintController<T> {
    public interface OnConstraintUpdatedCallback {
        void onConstraintMet(List<String> workSpecIds);

        void onConstraintNotMet(List<String> workSpecIds);
    }

    public T currentValue;
    public final List<String> matchingWorkSpecIds = new ArrayList<>();
    /**
     * Setting this field notifies nobody, whereas WorkManager's setCallback at once tells a new
     * callback the current value.
     */
    public OnConstraintUpdatedCallback callback;
    public final ConstraintTracker<T> constraintTracker = new ConstraintTracker<>();

    abstract boolean hasConstraint(WorkSpec workSpec);

    public abstract boolean isConstrained(T value);

    public void replace(Iterable<WorkSpec> workSpecs) {
        matchingWorkSpecIds.clear();
        for (WorkSpec workSpec : workSpecs) {
            if (hasConstraint(workSpec)) {
                matchingWorkSpecIds.add(workSpec.id);
            }
        }
        // WorkManager ends replace by calling updateCallback with currentValue, but here the
        // callback hears only from the tracker.
        if (matchingWorkSpecIds.isEmpty()) {
            constraintTracker.removeListener(this);
        } else {
            constraintTracker.addListener(this);
        }
    }

    /** Tells callback whether this constraint is met, for the matching work specs, if any. */
    public void updateCallback(OnConstraintUpdatedCallback callback, T value) {
        if (callback == null || matchingWorkSpecIds.isEmpty()) {
            return;
        }
        if (value == null || isConstrained(value)) {
            callback.onConstraintNotMet(matchingWorkSpecIds);
        } else {
            callback.onConstraintMet(matchingWorkSpecIds);
        }
    }

    public void onConstraintChanged(T value) {
        currentValue = value;
        updateCallback(callback, value);
    }
}
