// Stand-in for the Google Mobile Ads SDK's video player engine, which listens to transfers.
package ads.internal;

public class PlayerEngine {
    public PlayerConfig config;
}
