// Stand-in for the Google Mobile Ads SDK's video player settings.
package ads.internal;

public class PlayerConfig {
    public int connectTimeoutMillis;
    public int readTimeoutMillis;
}
