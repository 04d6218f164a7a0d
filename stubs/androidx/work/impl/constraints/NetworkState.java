// Stand-in for WorkManager's NetworkState, the value its network trackers hold.
package androidx.work.impl.constraints;

public class NetworkState {
    public boolean connected;
    public boolean metered;
    public boolean notRoaming;
}
