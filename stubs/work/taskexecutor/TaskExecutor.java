// Stand-in for WorkManager's TaskExecutor.
package work.taskexecutor;

public interface TaskExecutor {
}
