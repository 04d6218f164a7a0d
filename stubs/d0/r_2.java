// Stand-in for datatransport's retry Function, the call a retry loop repeats (here the CCT
// backend's send: d(request) gives the response).
package d0;

import java.io.IOException;

public interface r_2 {
    Object d(Object input) throws IOException;
}
