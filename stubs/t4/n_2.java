// Stand-in for datatransport's Uploader: i = the client-health metrics store (the event store).
package t4;

public final class n_2 {
    public u4.u_2 i;
}
