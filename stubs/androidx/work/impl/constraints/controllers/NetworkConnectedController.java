// Stand-in for WorkManager's NetworkConnectedController.
package androidx.work.impl.constraints.controllers;

import android.content.Context;

import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public class NetworkConnectedController extends ConstraintController<NetworkState> {
    public NetworkConnectedController(Context context, TaskExecutor taskExecutor) {
    }

    @Override
    boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.requiredNetworkType == WorkSpec.NetworkType.CONNECTED;
    }

    /**
     * Only the connection is checked here, whereas from API 26 on WorkManager also requires a
     * validated network.
     */
    @Override
    public boolean isConstrained(NetworkState state) {
        return !state.connected;
    }
}
