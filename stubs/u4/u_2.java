// Stand-in for datatransport's SQLiteEventStore, as the app's callbacks use it: s = its clock,
// w = the protobuf encoding, b(..) records a dropped log event, r() = the transport contexts with
// pending events, e() resets the client metrics; a_2 = its database Function. The event store is
// not rebuilt here: it holds no events.
package u4;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import java.util.Collections;

public final class u_2 {
    public static final Encoding w = new Encoding();
    public final Clock s = System::currentTimeMillis;

    /** The wall clock of the store; a() = the time in milliseconds. */
    public interface Clock {
        long a();
    }

    /** SQLiteEventStore.Function */
    public interface a_2 {
        Object apply(Object input);
    }

    public void b(long count, LogEventDropped.Reason reason, String logSource) {
    }

    public Iterable<TransportContext> r() {
        return Collections.emptyList();
    }

    public void e() {
    }
}
