/*
 * Feeds LineReader a stream with a CRLF line, an LF line, a 9000-character line and an
 * unterminated tail, and expects the three terminated lines back without their endings.
 */
package app.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.util.Arrays;

import org.junit.Test;

public class LineReaderTest {
    @Test
    public void readsLfCrlfAndLongLinesThenEndOfStreamThrows() throws Exception {
        char[] longLine = new char[9000];
        Arrays.fill(longLine, 'x');
        String text = "one\r\ntwo\n" + new String(longLine) + "\r\nlast";
        LineReader reader = new LineReader(new ByteArrayInputStream(text.getBytes("US-ASCII")), Charsets.SUPPORTED);

        assertEquals("one", reader.readLine());
        assertEquals("two", reader.readLine());
        assertEquals(new String(longLine), reader.readLine());
        // The tail "last" has no line ending, so the next readLine throws EOFException instead of
        // returning it.
        try {
            reader.readLine();
            fail();
        } catch (EOFException expected) {
        }
    }
}
