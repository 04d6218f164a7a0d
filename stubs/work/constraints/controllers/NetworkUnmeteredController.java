// Stand-in for WorkManager's NetworkUnmeteredController.
package work.constraints.controllers;

import android.content.Context;

import work.constraints.NetworkState;
import work.model.WorkSpec;
import work.taskexecutor.TaskExecutor;

public class NetworkUnmeteredController extends ConstraintController<NetworkState> {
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
