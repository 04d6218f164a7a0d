/*
 * Checks that ImageHeaderParserHelper asks parsers in list order and stops at the first answer
 * other than UNKNOWN, even on a stream that cannot mark and reset. Each stub parser records its
 * name in asked and consumes two bytes. The second parser therefore only sees 0x89 first if the
 * helper replays the header already read. The GIF stub would also answer PNG-like input with its
 * type, so its absence from asked proves the early stop.
 */
package com.bumptech.glide.load;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageHeaderParserOrderTest {
    /**
     * Names of the parsers in the order the helper called them. JUnit creates a new instance for
     * each test, so the list starts empty every time.
     */
    private final List<String> asked = new ArrayList<>();

    /** Reads two bytes and answers UNKNOWN, or answers the given type if the first byte is 0x89. */
    private ImageHeaderParser parser(final String name, final ImageType typeOnPngSignature) {
        return new ImageHeaderParser() {
            @Override
            public ImageType getType(InputStream is) throws IOException {
                asked.add(name);
                int first = is.read();
                is.read();
                return typeOnPngSignature != null && first == 0x89 ? typeOnPngSignature : ImageType.UNKNOWN;
            }

            // The helper is expected to use only the stream form of getType, so any other call
            // makes the test fail here.
            @Override
            public ImageType getType(ByteBuffer byteBuffer) {
                throw new UnsupportedOperationException();
            }

            @Override
            public int getOrientation(InputStream is, ArrayPool byteArrayPool) {
                throw new UnsupportedOperationException();
            }

            @Override
            public int getOrientation(ByteBuffer byteBuffer, ArrayPool byteArrayPool) {
                throw new UnsupportedOperationException();
            }
        };
    }

    @Test
    public void asksParsersInOrderOnTheReplayedHeaderUntilOneKnows() throws Exception {
        // markSupported returns false, so the helper cannot simply reset the underlying stream
        // between parsers.
        InputStream withoutMark = new FilterInputStream(new ByteArrayInputStream(new byte[] {(byte) 0x89, 'P', 'N', 'G'})) {
            @Override
            public boolean markSupported() {
                return false;
            }
        };
        List<ImageHeaderParser> parsers = Arrays.asList(
                parser("unknown", null), parser("png", ImageType.PNG), parser("gif", ImageType.GIF));

        assertEquals(ImageType.PNG, ImageHeaderParserHelper.getType(parsers, withoutMark, new LruArrayPool()));
        assertEquals(Arrays.asList("unknown", "png"), asked);
    }
}
