// Stand-in for datatransport's retry Function, the call a retry loop repeats (here the CCT
// backend's send: apply(request) gives the response).
package com.google.android.datatransport.runtime.retries;

import java.io.IOException;

public interface Function {
    Object apply(Object input) throws IOException;
}
