// Stand-in for a holder of an open HTTP connection; nothing reads the connection back from it.
package network;

import java.net.HttpURLConnection;

public class HttpConnectionHolder {
    public HttpConnectionHolder(HttpURLConnection connection) {
    }
}
