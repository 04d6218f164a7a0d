// Stand-in for WorkManager's NetworkNotRoamingController.
package androidx.work.impl.constraints.controllers;

import android.content.Context;

import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public class NetworkNotRoamingController extends ConstraintController<NetworkState> {
    public NetworkNotRoamingController(Context context, TaskExecutor taskExecutor) {
    }

    @Override
    boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.requiredNetworkType == WorkSpec.NetworkType.NOT_ROAMING;
    }

    /**
     * Roaming is checked at every API level here, whereas WorkManager checks only the connection
     * below API 24.
     */
    @Override
    public boolean isConstrained(NetworkState state) {
        return !state.connected || !state.notRoaming;
    }
}
