// Stand-in for datatransport's Encoding (the encoding of stored events).
package k4;

public final class b_2 {
}
