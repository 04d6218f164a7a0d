/*
 * Turns a tapped OneSignal notification into a screen launch. The type and title come from the
 * additional-data JSON. A "purchase" type goes straight to PurchaseActivity. Every other type,
 * including a missing one, is put in the static NotificationParser slot before the splash starts,
 * so MainActivity finds the model waiting.
 */
package com.prinetro.easyclickcounting.onesignal_notification;

import android.content.Context;
import android.content.Intent;

import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OneSignal;
import com.prinetro.easyclickcounting.Activity.PurchaseActivity;
import com.prinetro.easyclickcounting.Activity.SplashscreenActivity;

import org.json.JSONObject;

/**
 * Opens the app when the user taps a push notification. The notification's additional data gives
 * the type and title: "purchase" opens the purchase screen, marked so that Back leads to the main
 * screen; any other type is kept in NotificationParser and the app starts from the splash, after
 * which MainActivity acts on it.
 */
public final class NotificationOpenHandler implements OneSignal.OSNotificationOpenedHandler {
    public final Context context;

    public NotificationOpenHandler(Context context) {
        this.context = context;
    }

    @Override
    public void notificationOpened(OSNotificationOpenedResult result) {
        JSONObject data = result.getNotification().getAdditionalData();
        // With no additional data both values become "", and optString also gives "" for a missing
        // key. So an absent or unknown type never throws; it takes the splash branch with an empty
        // model.
        String type = data == null ? "" : data.optString("type");
        String title = data == null ? "" : data.optString("title");
        Intent intent;
        if (type.equals("purchase")) {
            intent = new Intent(context, PurchaseActivity.class);
            intent.putExtra("notifiction", 1);
        } else {
            // This is set before startActivity and replaces any earlier model that MainActivity
            // has not yet read.
            NotificationParser.setNotificationModel(new NotificationModel(type, title));
            intent = new Intent(context, SplashscreenActivity.class);
        }
        // The handler runs outside any activity, so the screen needs a task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
}
