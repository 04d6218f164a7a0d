// Stand-in for datatransport's LogEventDropped, as the holder of its Reason (a_2).
package q4;

public final class c_2 {
    public enum a_2 {
        MAX_RETRIES_REACHED
    }
}
