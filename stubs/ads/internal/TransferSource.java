// Stand-in for an ExoPlayer data source that reports its transfers to listeners.
package ads.internal;

public interface TransferSource extends ReadableSource {
    void addListener(PlayerEngine listener);
}
