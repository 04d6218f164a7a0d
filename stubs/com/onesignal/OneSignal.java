// Stand-in for the OneSignal SDK's entry class. The push server is not here: initialisation
// stores the app id, sendTag keeps the tags, and the opened-notification handler is stored in
// notificationOpenedHandler (fireCallbackForOpenedNotifications() hands the handler the
// notifications opened before it was set; none are, here).
package com.onesignal;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class OneSignal {
    public static OSNotificationOpenedHandler notificationOpenedHandler;
    public static boolean initDone;
    public static String appId;
    public static final Map<String, String> tags = new HashMap<>();

    /** Called when the user opens a notification. */
    public interface OSNotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenedResult result);
    }

    /** Nothing to start without the push server. */
    public static void initWithContext(Context context) {
    }

    /**
     * Only stores the id; OneSignal's setAppId also starts initialising the SDK.
     */
    public static void setAppId(String id) {
        appId = id;
        initDone = true;
    }

    /**
     * Tags stay in this map; OneSignal sends them to its server.
     */
    public static void sendTag(String key, String value) {
        synchronized (tags) {
            tags.put(key, value);
        }
    }

    public static void fireCallbackForOpenedNotifications() {
    }
}
