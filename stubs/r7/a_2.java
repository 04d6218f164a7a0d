// Stand-in for Play In-App Review's ReviewException: the review could not be requested.
package r7;

public final class a_2 extends Exception {
    public a_2() {
        super("Play Store app is either not installed or not the official version");
    }
}
