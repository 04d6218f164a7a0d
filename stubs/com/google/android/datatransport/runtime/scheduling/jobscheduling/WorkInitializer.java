// Stand-in for datatransport's WorkInitializer: b = the event store, c = the work scheduler
// (a(context, attempt) schedules an upload).
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.TransportContext;

public final class WorkInitializer {
    public u4.u_2 b;
    public Scheduler c;

    public interface Scheduler {
        void a(TransportContext transportContext, int attempt);
    }
}
