// Stand-in for WorkManager's BatteryChargingController: the value is whether the device is charging.
package androidx.work.impl.constraints.controllers;

import android.content.Context;

import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public class BatteryChargingController extends ConstraintController<Boolean> {
    /**
     * Both arguments are ignored here, whereas WorkManager gets a shared charging tracker from
     * them.
     */
    public BatteryChargingController(Context context, TaskExecutor taskExecutor) {
    }

    @Override
    boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.requiresCharging;
    }

    @Override
    public boolean isConstrained(Boolean charging) {
        return !charging;
    }
}
