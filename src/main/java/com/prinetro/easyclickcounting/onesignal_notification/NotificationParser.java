/*
 * One static slot for the whole process. A later open overwrites an unread model, and null means
 * nothing is pending.
 */
package com.prinetro.easyclickcounting.onesignal_notification;

/**
 * Holds the last opened notification until MainActivity has acted on it and cleared it.
 */
public final class NotificationParser {
    private static NotificationModel notificationModel;

    public static NotificationModel getNotificationModel() {
        return notificationModel;
    }

    public static void setNotificationModel(NotificationModel model) {
        notificationModel = model;
    }
}
