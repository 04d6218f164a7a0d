// Stand-in for the Google Mobile Ads SDK's fallback for an adapter whose signal failed: it answers no
// signal.
package ads.internal;

public class SignalFallback {
    public SignalFallback(String adapterName, int kind) {
    }

    public Object apply(Throwable failure) {
        return null;
    }
}
