// Stand-in for WorkManager's NetworkConnectedController.
package work.constraints.controllers;

import android.content.Context;

import work.constraints.NetworkState;
import work.model.WorkSpec;
import work.taskexecutor.TaskExecutor;

public class NetworkConnectedController extends ConstraintController<NetworkState> {
    public NetworkConnectedController(Context context, TaskExecutor taskExecutor) {
    }

    @Override
    boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.requiredNetworkType == WorkSpec.NetworkType.CONNECTED;
    }

    @Override
    public boolean isConstrained(NetworkState state) {
        return !state.connected;
    }
}
