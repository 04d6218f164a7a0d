// Stand-in for the Google Mobile Ads SDK's fallback for an adapter whose signal failed: it answers no
// signal.
package ads.internal;

public class SignalFallback {
    public final String adapterName;
    public final int kind;

    public SignalFallback(String adapterName, int kind) {
        this.adapterName = adapterName;
        this.kind = kind;
    }

    public Object apply(Throwable failure) {
        return null;
    }
}
