// Stand-in for OneSignal's OSNotification: a received push notification and its additional data.
package com.onesignal;

import org.json.JSONObject;

public final class OSNotification {
    private final JSONObject additionalData;

    public OSNotification(JSONObject additionalData) {
        this.additionalData = additionalData;
    }

    public JSONObject getAdditionalData() {
        return additionalData;
    }
}
