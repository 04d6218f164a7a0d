/*
 * Builds a new HttpSource on every create() call, using the user agent and the connect and read
 * timeouts read from the engine's config at that moment.
 */
package ads.internal;

public final class HttpSourceProvider implements DataSourceProvider {
    public final PlayerEngine engine;
    public final String userAgent;
    public final boolean attachListener;

    public HttpSourceProvider(PlayerEngine engine, String userAgent, boolean attachListener) {
        this.engine = engine;
        this.userAgent = userAgent;
        this.attachListener = attachListener;
    }

    @Override
    public final ReadableSource create() {
        engine.getClass();
        RequestHeaders headers = new RequestHeaders();
        // The engine is registered as a listener only when attachListener is set, and each source
        // gets its own fresh RequestHeaders.
        PlayerEngine listener = attachListener ? engine : null;
        PlayerConfig config = engine.config;
        TransferSource source = new HttpSource(userAgent, config.connectTimeoutMillis, config.readTimeoutMillis, true, headers);
        if (listener != null) {
            source.addListener(listener);
        }
        return source;
    }
}
