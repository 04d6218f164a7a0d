// Stand-in for WorkManager's WorkConstraintsCallback, the listener of WorkConstraintsTracker.
package work.constraints;

public interface WorkConstraintsCallback {
}
