// Stand-in for WorkManager's NetworkUnmeteredController.
package androidx.work.impl.constraints.controllers;

import android.content.Context;

import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public class NetworkUnmeteredController extends ConstraintController<NetworkState> {
    /**
     * Both arguments are ignored here, whereas WorkManager gets its shared network tracker from
     * them.
     */
    public NetworkUnmeteredController(Context context, TaskExecutor taskExecutor) {
    }

    @Override
    boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.requiredNetworkType == WorkSpec.NetworkType.UNMETERED;
    }

    @Override
    public boolean isConstrained(NetworkState state) {
        return !state.connected || state.metered;
    }
}
