// Stand-in for WorkManager's StorageNotLowController: the value is whether storage is not low.
package androidx.work.impl.constraints.controllers;

import android.content.Context;

import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public class StorageNotLowController extends ConstraintController<Boolean> {
    /**
     * Both arguments are ignored here, whereas WorkManager gets a shared storage tracker from
     * them.
     */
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
