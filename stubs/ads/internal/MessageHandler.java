// Stand-in for the Google Mobile Ads SDK's handler of messages sent by the ad WebView.
package ads.internal;

import java.util.Map;

public interface MessageHandler {
    void onMessage(Object source, Map map);
}
