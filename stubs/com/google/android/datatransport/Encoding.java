// Stand-in for datatransport's Encoding (the encoding of stored events).
package com.google.android.datatransport;

public final class Encoding {
}
