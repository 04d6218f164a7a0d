// Stand-in for the Google Mobile Ads SDK's signal carried as JSON text and extras. No ad request is
// sent here, so nothing reads a signal's contents.
package ads.internal;

import android.os.Bundle;

public class JsonSignal {
    public JsonSignal(String json, Bundle extras, int version) {
    }
}
