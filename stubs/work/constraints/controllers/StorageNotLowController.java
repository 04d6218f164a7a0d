// Stand-in for WorkManager's StorageNotLowController: the value is whether storage is not low.
package work.constraints.controllers;

import android.content.Context;

import work.model.WorkSpec;
import work.taskexecutor.TaskExecutor;

public class StorageNotLowController extends ConstraintController<Boolean> {
    public StorageNotLowController(Context context, TaskExecutor taskExecutor) {
    }

    @Override
    boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.requiresStorageNotLow;
    }

    @Override
    public boolean isConstrained(Boolean storageNotLow) {
        return !storageNotLow;
    }
}
