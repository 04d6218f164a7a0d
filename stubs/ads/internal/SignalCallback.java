// Stand-in for the Google Mobile Ads SDK's callback receiving an adapter's signals.
package ads.internal;

public interface SignalCallback {
}
