// Stand-in for the Google Mobile Ads SDK's ad WebView, which sizes itself to its content height.
package ads.internal;

import android.content.Context;
import android.view.View;

public class AdWebView extends View {
    public int contentHeight;

    public AdWebView(Context context) {
        super(context);
    }
}
