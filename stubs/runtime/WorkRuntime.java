// Stand-in for WorkManager's WorkManagerImpl, reduced to its database.
package runtime;

import androidx.work.impl.WorkDatabase;

public class WorkRuntime {
    public final WorkDatabase workDatabase;

    public WorkRuntime(WorkDatabase workDatabase) {
        this.workDatabase = workDatabase;
    }
}
