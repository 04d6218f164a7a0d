// Stand-in for the Google Mobile Ads SDK's container of the ad WebView.
package ads.internal;

import android.view.View;

public interface WebViewContainer {
    View getView();
}
