// Stand-in for WorkManager's BatteryNotLowController: the value is whether the battery is not low.
package androidx.work.impl.constraints.controllers;

import android.content.Context;

import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public class BatteryNotLowController extends ConstraintController<Boolean> {
    /**
     * Both arguments are ignored here, whereas WorkManager gets a shared battery tracker from
     * them.
     */
    public BatteryNotLowController(Context context, TaskExecutor taskExecutor) {
    }

    @Override
    boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.requiresBatteryNotLow;
    }

    @Override
    public boolean isConstrained(Boolean batteryNotLow) {
        return !batteryNotLow;
    }
}
