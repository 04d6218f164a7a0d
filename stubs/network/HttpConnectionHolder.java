// Stand-in for a holder of an open HTTP connection.
package network;

import java.net.HttpURLConnection;

public class HttpConnectionHolder {
    public final HttpURLConnection connection;

    public HttpConnectionHolder(HttpURLConnection connection) {
        this.connection = connection;
    }
}
