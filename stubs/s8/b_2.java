// Stand-in for Firebase encoders' EncodingException (unchecked; not an IOException).
package s8;

public final class b_2 extends RuntimeException {
}
