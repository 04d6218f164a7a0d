// Stand-in for datatransport's WorkInitializer: b = the event store, c = the work scheduler
// (a(context, attempt) schedules an upload).
package t4;

public final class p_2 {
    public u4.u_2 b;
    public Scheduler c;

    public interface Scheduler {
        void a(n4.q transportContext, int attempt);
    }
}
