// Stand-in for datatransport's TransportContext.
package n4;

public final class q {
}
