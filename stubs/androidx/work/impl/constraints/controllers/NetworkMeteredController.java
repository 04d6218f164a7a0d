// Stand-in for WorkManager's NetworkMeteredController.
package androidx.work.impl.constraints.controllers;

import android.content.Context;

import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public class NetworkMeteredController extends ConstraintController<NetworkState> {
    public NetworkMeteredController(Context context, TaskExecutor taskExecutor) {
    }

    @Override
    boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.requiredNetworkType == WorkSpec.NetworkType.METERED;
    }

    /**
     * A metered network is required at every API level here, whereas WorkManager checks only the
     * connection below API 26.
     */
    @Override
    public boolean isConstrained(NetworkState state) {
        return !state.connected || !state.metered;
    }
}
