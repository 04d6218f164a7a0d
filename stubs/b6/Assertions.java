// Stand-in for ExoPlayer's Assertions helper.
package b6;

public final class Assertions {
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
