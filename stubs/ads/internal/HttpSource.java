// Stand-in for ExoPlayer's HTTP data source inside the Google Mobile Ads SDK: it keeps its settings and
// listeners.
package ads.internal;

import java.util.ArrayList;
import java.util.List;

public class HttpSource implements TransferSource {
    public final String userAgent;
    public final int connectTimeoutMillis;
    public final int readTimeoutMillis;
    public final boolean allowCrossProtocolRedirects;
    public final RequestHeaders headers;
    public final List<PlayerEngine> listeners = new ArrayList<>();

    public HttpSource(String userAgent, int connectTimeoutMillis, int readTimeoutMillis,
            boolean allowCrossProtocolRedirects, RequestHeaders headers) {
        this.userAgent = userAgent;
        this.connectTimeoutMillis = connectTimeoutMillis;
        this.readTimeoutMillis = readTimeoutMillis;
        this.allowCrossProtocolRedirects = allowCrossProtocolRedirects;
        this.headers = headers;
    }

    @Override
    public void addListener(PlayerEngine listener) {
        listeners.add(listener);
    }
}
