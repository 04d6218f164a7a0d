// Stand-in for Google UMP's ConsentRequestParameters and its Builder. The stand-in update needs
// none of the parameters.
package u7;

public final class e_2 {
    public e_2(a_2 builder) {
    }

    /** ConsentRequestParameters.Builder; a = tag for under age of consent. */
    public static final class a_2 {
        public boolean a;
    }
}
