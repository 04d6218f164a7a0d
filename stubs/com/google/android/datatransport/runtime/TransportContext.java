// Stand-in for datatransport's TransportContext.
package com.google.android.datatransport.runtime;

public final class TransportContext {
}
