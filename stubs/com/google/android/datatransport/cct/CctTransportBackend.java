// Stand-in for datatransport's CctTransportBackend: a = its data encoder, g = the read timeout in
// milliseconds; HttpRequest (a = URL, b = body, c = API key), HttpResponse (code, redirect URL,
// next request wait in milliseconds), which nothing here reads back.
package com.google.android.datatransport.cct;

import java.io.IOException;
import java.io.Writer;
import java.net.URL;

public final class CctTransportBackend {
    public Encoder a;
    public int g;

    /** The data encoder: a(body, writer) writes the body as JSON. */
    public interface Encoder {
        void a(Object body, Writer writer) throws IOException;
    }

    public static final class HttpRequest {
        public URL a;
        public Object b;
        public String c;
    }

    public static final class HttpResponse {
        public HttpResponse(int code, URL redirectUrl, long nextRequestMillis) {
        }
    }
}
