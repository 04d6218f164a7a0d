// Stand-in for ExoPlayer's ExtractorInput: a read position, and a peek position at or after it.
package ads.internal;

public interface ExtractorInput {
    long getPosition();

    long getPeekPosition();

    void resetPeekPosition();

    /** Copies the next length bytes from the peek position and moves past them; false if fewer are left. */
    boolean peek(byte[] target, int length);

    /** Moves the read position one byte on and the peek position back to it; -1 at the end of input. */
    int skipByte();
}
