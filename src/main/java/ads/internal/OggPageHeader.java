package ads.internal;

import java.io.EOFException;

import com.google.android.exoplayer2.util.Assertions;

public final class OggPageHeader {
  private static final int CAPTURE_PATTERN = 0x4f676753; // OggS
  private static final int CAPTURE_PATTERN_SIZE = 4;

  public int type;
  public long granulePosition;
  public int segmentCount;
  public int headerSize;
  public int payloadSize;
  public final int[] laceValues = new int[255];

  public final ParsableByteArray scratch = new ParsableByteArray(255);

  /**
   * Resets the header state.
   */
  public final void reset() {
    type = 0;
    granulePosition = 0;
    segmentCount = 0;
    headerSize = 0;
    payloadSize = 0;
  }

  /**
   * Peeks an Ogg header and internal page information from {@code input}, returning whether
   * the operation was successful.
   *
   * @param input The {@link ExtractorInput} to read from.
   * @param quiet If {@code true}, do not throw an exception if the page header cannot be read.
   * @return {@code true} if this operation was successful, {@code false} otherwise.
   * @throws EOFException If reading from the input fails.
   * @throws ParserException If the bit stream revision is unsupported and {@code quiet} is
   *     {@code false}.
   */
  public final boolean populateHeader(ExtractorInput input, boolean quiet)
      throws EOFException, ParserException {
    reset();

    scratch.reset(27);
    if (!ExtractorUtil.peekFullyQuietly(
        input, scratch.data, 27, quiet)
        || scratch.readUnsignedInt() != CAPTURE_PATTERN) {
      return false;
    }

    int revision = scratch.readUnsignedByte();
    if (revision != 0) {
      if (quiet) {
        return false;
      } else {
        throw ParserException.create("unsupported bit stream revision");
      }
    }

    type = scratch.readUnsignedByte();

    granulePosition = scratch.readLittleEndianLong();
    scratch.readLittleEndianUnsignedInt(); // Skip bitstream serial number.
    scratch.readLittleEndianUnsignedInt(); // Skip page counter.
    scratch.readLittleEndianUnsignedInt(); // Skip checksum.
    segmentCount = scratch.readUnsignedByte();
    headerSize = segmentCount + 27;

    scratch.reset(segmentCount);
    if (!ExtractorUtil.peekFullyQuietly(
        input, scratch.data, segmentCount, quiet)) {
      return false;
    }

    for (int i = 0; i < segmentCount; i++) {
      laceValues[i] = scratch.readUnsignedByte();
      payloadSize += laceValues[i];
    }

    return true;
  }

  /**
   * Skip to the next page. {@code input}'s peek position should be the beginning of an Ogg page.
   *
   * @param input The {@link ExtractorInput} to skip to the next page.
   * @throws EOFException If peeking from the input fails.
   */
  public final boolean findNextPage(ExtractorInput input, long limit) throws EOFException {
    Assertions.checkArgument(input.getPeekPosition() == input.getPosition());
    scratch.reset(CAPTURE_PATTERN_SIZE);
    while ((limit == -1L || input.getPeekPosition() + CAPTURE_PATTERN_SIZE < limit)
        && ExtractorUtil.peekFullyQuietly(
        input, scratch.data, CAPTURE_PATTERN_SIZE, true)) {
      scratch.setPosition(0);
      if (scratch.readUnsignedInt() == CAPTURE_PATTERN) {
        input.resetPeekPosition();
        return true;
      } else {
        input.skipByte();
      }
    }
    // No page found: consume the rest of the input up to the limit.
    while ((limit == -1L || input.getPeekPosition() < limit)
        && input.skipByte() != -1) {
      // Do nothing.
    }
    return false;
  }

}
