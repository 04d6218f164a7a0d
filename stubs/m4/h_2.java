// Stand-in for datatransport CCT's LogResponse value: a = the wait before the next request in
// milliseconds.
package m4;

public final class h_2 extends n_2 {
    public final long a;

    public h_2(long nextRequestWaitMillis) {
        this.a = nextRequestWaitMillis;
    }
}
