// Stand-in for WorkManager's NetworkNotRoamingController.
package work.constraints.controllers;

import android.content.Context;

import work.constraints.NetworkState;
import work.model.WorkSpec;
import work.taskexecutor.TaskExecutor;

public class NetworkNotRoamingController extends ConstraintController<NetworkState> {
    public NetworkNotRoamingController(Context context, TaskExecutor taskExecutor) {
    }

    @Override
    boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.requiredNetworkType == WorkSpec.NetworkType.NOT_ROAMING;
    }

    @Override
    public boolean isConstrained(NetworkState state) {
        return !state.connected || !state.notRoaming;
    }
}
