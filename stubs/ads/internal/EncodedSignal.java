// Stand-in for the Google Mobile Ads SDK's signal carried as encoded text. No ad request is sent
// here, so nothing reads a signal's contents.
package ads.internal;

public class EncodedSignal {
    public EncodedSignal(String encoded, int version) {
    }
}
