// Stand-in for the Google Mobile Ads SDK's signal carried as encoded text.
package ads.internal;

public class EncodedSignal {
    public final String encoded;
    public final int version;

    public EncodedSignal(String encoded, int version) {
        this.encoded = encoded;
        this.version = version;
    }
}
