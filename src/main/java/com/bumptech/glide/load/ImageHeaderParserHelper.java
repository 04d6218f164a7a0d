/*
 * Runs a list of image header parsers against one source and returns the first definite
 * orientation or type. The stream methods mark the stream once and reset it after each parser, so
 * every parser starts at the same header bytes; the ByteBuffer method rewinds instead. The two
 * Internal methods hold the same first-answer loop, with the read on each parser supplied by a
 * callback of the two nested interface types.
 */
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import com.bumptech.glide.util.ByteBufferUtils;

/**
 * Helpers that ask each parser in list order and return the first definite answer; an empty parser
 * list yields the "not found" value.
 */
public final class ImageHeaderParserHelper
{
    public interface OrientationReader
    {
        /**
         * Reads one parser's orientation; -1 hands the question to the next parser.
         */
        int getOrientation(ImageHeaderParser parser) throws IOException;
    }

    public interface TypeReader
    {
        /**
         * Reads one parser's type; UNKNOWN hands the question to the next parser.
         */
        ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException;
    }

    /**
     * Returns the orientation for the image header in the InputStream corresponding to the given
     * parsers or -1 if no orientation data can be found.
     */
    public static int getOrientation(List<ImageHeaderParser> parsers,
                                     InputStream is,
                                     ArrayPool byteArrayPool) throws IOException {
        // A null stream is answered at once, without wrapping or asking any parser.
        if (is == null) {
            return -1;
        }

        // mark and reset are needed to replay the header for every parser, so a stream without
        // them is wrapped, using buffers from the pool.
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }

        // Mark the stream so that each parser can reset it and read the header again.
        is.mark(5242880);

        // size is read once, so the list must not change length while the loop runs.
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            int orientation;
            try {
                orientation = parser.getOrientation(is, byteArrayPool);
            } finally {
                // Runs even when the parser throws, so the stream is back at the mark for the next
                // parser or for the caller.
                is.reset();
            }

            // -1 means "no orientation"; the first other value wins and later parsers are not
            // asked.
            if (orientation != -1) {
                // Example: parsers [A, B, C] where A gives -1 and B gives 6. A and B are asked,
                // the stream is reset after each, 6 is returned, and C never reads.
                return orientation;
            }
        }

        // Also reached at once when the parser list is empty.
        return -1;
    }

    /**
     * Same scheme as the orientation lookup, but for the image type; a null stream or no match
     * gives UNKNOWN.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers,
                                                      InputStream is,
                                                      ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        // Same wrapping as getOrientation; the wrapper draws its buffer from byteArrayPool.
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }

        // Mark limit of 5242880 bytes; a parser reading past it before reset may invalidate the
        // mark.
        is.mark(5242880);

        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            ImageHeaderParser.ImageType type;
            try {
                // Unlike the orientation lookup, the pool is not passed to the parser here.
                type = parser.getType(is);
            } finally {
                is.reset();
            }

            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                // Example: the first parser answers UNKNOWN and the second JPEG, so JPEG is
                // returned after two resets.
                return type;
            }
        }

        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * ByteBuffer variant; no mark is needed.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers,
                                                      ByteBuffer buffer) throws IOException {
        if (buffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            ImageHeaderParser.ImageType type;
            try {
                // The parser may move the buffer's position; the rewind below sets it back to 0
                // for the next parser and for the caller.
                type = parser.getType(buffer);
            } finally {
                // Called after every parser, including one that throws.
                ByteBufferUtils.rewind(buffer);
            }

            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }

        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * First result other than -1 from the callback, or -1 if none.
     */
    public static int getOrientationInternal(List<ImageHeaderParser> parsers, OrientationReader callback) throws IOException {
        // No reset or rewind happens here, so each callback must restore its own source between
        // parsers.
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            int result = callback.getOrientation(parser);
            if (result != -1) {
                return result;
            }
        }
        return -1;
    }

    /**
     * First type other than UNKNOWN from the callback, or UNKNOWN if none.
     */
    public static ImageHeaderParser.ImageType getTypeInternal(List<ImageHeaderParser> parsers,
                                                              TypeReader callback) throws IOException {
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            // Example: callback answers UNKNOWN, then PNG, so PNG is returned and later parsers
            // are skipped.
            ImageHeaderParser.ImageType type = callback.getType(parser);
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
