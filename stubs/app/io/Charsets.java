// Stand-in for the charset constants of DiskLruCache's Util: its line reader supports US-ASCII only.
package app.io;

import java.nio.charset.Charset;

public final class Charsets {
    public static final Charset SUPPORTED = Charset.forName("US-ASCII");
}
