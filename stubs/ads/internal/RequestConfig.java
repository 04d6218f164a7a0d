// Stand-in for the Google Mobile Ads SDK's ad request configuration.
package ads.internal;

import android.os.Bundle;

public class RequestConfig {
    public static class AdRequest {
        public Bundle zzm;
    }

    public Object adSize;
    public AdRequest adRequest = new AdRequest();
    public boolean restrictToAllowedFormats;
}
