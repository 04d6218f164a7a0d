// Stand-in for ExoPlayer's DefaultExtractorInput, reading from a byte array.
package ads.internal;

public class DefaultExtractorInput implements ExtractorInput {
    private final byte[] data;
    private int position;
    private int peekPosition;

    public DefaultExtractorInput(byte[] data) {
        this.data = data;
    }

    @Override
    public long getPosition() {
        return position;
    }

    @Override
    public long getPeekPosition() {
        return peekPosition;
    }

    @Override
    public void resetPeekPosition() {
        peekPosition = position;
    }

    @Override
    public boolean peek(byte[] target, int length) {
        if (data.length - peekPosition < length) {
            return false;
        }
        // ExoPlayer's peekFully takes a target offset; this copies to offset 0 only.
        System.arraycopy(data, peekPosition, target, 0, length);
        peekPosition += length;
        return true;
    }

    @Override
    public int skipByte() {
        if (position == data.length) {
            return -1;
        }
        position++;
        peekPosition = position;
        return 1;
    }
}
