// Stand-in for Google UMP's FormError: a = error code, b = message. No error happens here.
package u7;

public final class f_2 {
    public int a;
    public String b;
}
