// Stand-in for WorkManager's WorkConstraintsCallback, the listener of WorkConstraintsTracker.
package work.constraints;

import java.util.List;

public interface WorkConstraintsCallback {
    void onAllConstraintsMet(List<String> workSpecIds);

    void onAllConstraintsNotMet(List<String> workSpecIds);
}
