// Stand-in for datatransport's SynchronizationGuard, as the holder of its CriticalSection (a_2,
// whose b() runs the section).
package v4;

public interface b_2 {
    interface a_2 {
        Object b();
    }
}
