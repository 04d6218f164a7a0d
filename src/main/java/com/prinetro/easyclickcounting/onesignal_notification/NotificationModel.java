/*
 * Immutable pair of a notification's type and title. NotificationOpenHandler builds one from the
 * notification's additional data, and NotificationParser keeps it until MainActivity reads it.
 */
package com.prinetro.easyclickcounting.onesignal_notification;

/**
 * The data of an opened push notification: its type ("share", "link", "rate", "message" or
 * "purchase") and its title, which carries the link for "link" and the text for "message".
 */
public final class NotificationModel {
    private final String type;
    private final String title;

    public NotificationModel(String type, String title) {
        this.type = type;
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }
}
