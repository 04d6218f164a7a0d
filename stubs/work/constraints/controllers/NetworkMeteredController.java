// Stand-in for WorkManager's NetworkMeteredController.
package work.constraints.controllers;

import android.content.Context;

import work.constraints.NetworkState;
import work.model.WorkSpec;
import work.taskexecutor.TaskExecutor;

public class NetworkMeteredController extends ConstraintController<NetworkState> {
    public NetworkMeteredController(Context context, TaskExecutor taskExecutor) {
    }

    @Override
    boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.requiredNetworkType == WorkSpec.NetworkType.METERED;
    }

    @Override
    public boolean isConstrained(NetworkState state) {
        return !state.connected || !state.metered;
    }
}
