// Stand-in for datatransport's LogEventDropped, as the holder of its Reason.
package com.google.android.datatransport.runtime.firebase.transport;

public final class LogEventDropped {
    public enum Reason {
        /**
         * Only one Reason exists here, whereas datatransport's enum has several, each with its own
         * number.
         */
        MAX_RETRIES_REACHED
    }
}
