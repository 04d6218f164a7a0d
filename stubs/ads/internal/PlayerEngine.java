// Stand-in for the Google Mobile Ads SDK's video player engine, which listens to transfers.
package ads.internal;

public class PlayerEngine {
    public final PlayerConfig config;

    public PlayerEngine(PlayerConfig config) {
        this.config = config;
    }
}
