// Stand-in for WorkManager's WorkManagerImpl, reduced to its database.
package androidx.work.impl;

public class WorkManagerImpl {
    public final WorkDatabase workDatabase;

    public WorkManagerImpl(WorkDatabase workDatabase) {
        this.workDatabase = workDatabase;
    }
}
