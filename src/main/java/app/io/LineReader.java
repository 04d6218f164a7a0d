/*
 * Reads text lines from a byte stream through an 8192-byte buffer, refilling it with fillBuffer
 * whenever the unconsumed window [pos, limit) runs out. readLine strips a trailing \n or \r\n and
 * joins bytes across refills when a line is longer than one buffer. readLine and close lock on the
 * input stream, and a closed reader has a null buffer.
 */
package app.io;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

/**
 * Buffered line reader over an {@link InputStream}.
 */
public final class LineReader implements Closeable {

    public final InputStream input;
    public final Charset charset;

    /** Bytes read from the input and not consumed yet. */
    public byte[] buffer;

    /**
     * Pointers in {@link #buffer}: {@code [pos, limit)} is the unconsumed
     * window, where {@code limit} is the index one past the last valid byte.
     */
    public int pos;
    public int limit;

    /**
     * Only a charset equal to Charsets.SUPPORTED is accepted, and a null charset throws
     * NullPointerException.
     */
    public LineReader(InputStream in, Charset cs) {
        if (cs == null) {
            throw new NullPointerException();
        }
        if (!cs.equals(Charsets.SUPPORTED)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }
        this.input = in;
        this.charset = cs;
        this.buffer = new byte[8192];
    }

    /**
     * Overwrites the buffer from index 0 and resets the window; end of stream throws EOFException
     * instead of returning.
     */
    public void fillBuffer() throws IOException {
        int result = input.read(buffer, 0, buffer.length);
        if (result == -1) {
            throw new EOFException();
        }
        pos = 0;
        limit = result;
    }

    /** Read up until but not including the next <code>'\n'</code>. */
    public String readLine() throws IOException {
        synchronized (this.input) {
            if (buffer == null) {
                throw new IOException("LineReader is closed");
            }
            if (pos >= limit) {
                fillBuffer();
            }
            for (int i = pos; i != limit; i++) {
                if (buffer[i] == '\n') {
                    // A '\r' just before the '\n' is left out, so the bytes ab\r\ncd yield "ab"
                    // and pos moves past the '\n'.
                    int lineEnd = (i != pos && buffer[i - 1] == '\r') ? i - 1 : i;
                    String line = new String(buffer, pos, lineEnd - pos, charset.name());
                    pos = i + 1;
                    return line;
                }
            }
            // Bytes of a line that spans refills collect here; toString drops a final '\r', which
            // may have come from the previous buffer.
            ByteArrayOutputStream out = new ByteArrayOutputStream(limit - pos + 80) {
                @Override
                public String toString() {
                    int end =
                            (count > 0 && buf[count - 1] == '\r')
                                    ? count - 1
                                    : count;
                    try {
                        return new String(buf, 0, end, charset.name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e);
                    }
                }
            };

            // The line spans buffer refills: keep collecting until a newline is found.
            while (true) {
                out.write(buffer, pos, limit - pos);
                // Marks the window as consumed before refilling, so if fillBuffer throws
                // EOFException the copied bytes are not read again; the partial line in out is not
                // returned.
                limit = -1;
                fillBuffer();
                for (int i = pos; i != limit; i++) {
                    if (buffer[i] == '\n') {
                        if (i != pos) {
                            out.write(buffer, pos, i - pos);
                        }
                        pos = i + 1;
                        return out.toString();
                    }
                }
            }
        }
    }

    @Override
    public void close() throws IOException {
        synchronized (this.input) {
            if (buffer != null) {
                buffer = null;
                input.close();
            }
        }
    }
}
