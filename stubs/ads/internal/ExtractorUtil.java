// Stand-in for an R8-merged holder of static helpers: ExoPlayer's ExtractorUtil.peekFullyQuietly and
// a Google Mobile Ads SDK module factory.
package ads.internal;

import java.io.EOFException;

public final class ExtractorUtil {
    public static Object newAppModule() {
        return new Object();
    }

    /**
     * Peeks length bytes into data. When fewer are left, returns false if quiet, else throws
     * EOFException; the peek position then stays where it was.
     */
    public static boolean peekFullyQuietly(ExtractorInput input, byte[] data, int length, boolean quiet)
            throws EOFException {
        if (input.peek(data, length)) {
            return true;
        }
        if (quiet) {
            return false;
        }
        throw new EOFException();
    }
}
