// Stand-in for the Google Mobile Ads SDK's signal carried as JSON text and extras.
package ads.internal;

import android.os.Bundle;

public class JsonSignal {
    public final String json;
    public final Bundle extras;
    public final int version;

    public JsonSignal(String json, Bundle extras, int version) {
        this.json = json;
        this.extras = extras;
        this.version = version;
    }
}
