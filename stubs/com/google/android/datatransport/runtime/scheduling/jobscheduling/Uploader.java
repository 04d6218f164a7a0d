// Stand-in for datatransport's Uploader: clientHealthMetricsStore = the client-health metrics
// store (the event store).
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public final class Uploader {
    public u4.u_2 clientHealthMetricsStore;
}
