// Stand-in for ExoPlayer's HTTP data source inside the Google Mobile Ads SDK. The ads SDK is not
// rebuilt here: the source reads nothing, so it needs neither its settings nor its listeners.
package ads.internal;

public class HttpSource implements TransferSource {
    public HttpSource(String userAgent, int connectTimeoutMillis, int readTimeoutMillis,
            boolean allowCrossProtocolRedirects, RequestHeaders headers) {
    }

    @Override
    public void addListener(PlayerEngine listener) {
    }
}
