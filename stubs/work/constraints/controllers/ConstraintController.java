// Stand-in for WorkManager's ConstraintController: it keeps the ids of the work specs that have its
// constraint, listens to its tracker while there are any, and keeps the tracker's latest value.
package work.constraints.controllers;

import java.util.ArrayList;
import java.util.List;

import work.constraints.trackers.ConstraintTracker;
import work.model.WorkSpec;

public abstract class ConstraintController<T> {
    public interface OnConstraintUpdatedCallback {
    }

    public T currentValue;
    public final List<String> matchingWorkSpecIds = new ArrayList<>();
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
        if (matchingWorkSpecIds.isEmpty()) {
            constraintTracker.removeListener(this);
        } else {
            constraintTracker.addListener(this);
        }
    }

    public void updateCallback(OnConstraintUpdatedCallback callback, T value) {
        // The callback interface has no methods here, so there is nothing to tell it.
    }

    public void onConstraintChanged(T value) {
        currentValue = value;
    }
}
