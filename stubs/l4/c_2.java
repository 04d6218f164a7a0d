// Stand-in for datatransport's CctTransportBackend: a = its data encoder, g = the read timeout in
// milliseconds; a_2 = an HTTP request (a = URL, b = body, c = API key), b_2 = an HTTP response
// (code, redirect URL, next request wait in milliseconds), which nothing here reads back.
package l4;

import java.io.IOException;
import java.io.Writer;
import java.net.URL;

public final class c_2 {
    public Encoder a;
    public int g;

    /** The data encoder: a(body, writer) writes the body as JSON. */
    public interface Encoder {
        void a(Object body, Writer writer) throws IOException;
    }

    public static final class a_2 {
        public URL a;
        public Object b;
        public String c;
    }

    public static final class b_2 {
        public b_2(int code, URL redirectUrl, long nextRequestMillis) {
        }
    }
}
