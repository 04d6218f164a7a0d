// Stand-in for datatransport's SynchronizationGuard, as the holder of its CriticalSection (whose
// execute() runs the section).
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {
    interface CriticalSection {
        Object execute();
    }
}
