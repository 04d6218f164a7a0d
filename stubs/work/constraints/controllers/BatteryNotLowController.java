// Stand-in for WorkManager's BatteryNotLowController: the value is whether the battery is not low.
package work.constraints.controllers;

import android.content.Context;

import work.model.WorkSpec;
import work.taskexecutor.TaskExecutor;

public class BatteryNotLowController extends ConstraintController<Boolean> {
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
