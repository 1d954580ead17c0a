// Stand-in for OneSignal's opened-notification result (not served).
package com.onesignal;

import org.json.JSONObject;

public class OSNotificationOpenResult {
    public final OSNotificationAction action;
    public final Notification notification;

    OSNotificationOpenResult(OSNotificationAction.ActionType type, String actionID, JSONObject additionalData) {
        action = new OSNotificationAction(type, actionID);
        notification = new Notification(additionalData);
    }

    public static class Notification {
        public final Payload payload;

        Notification(JSONObject additionalData) {
            payload = new Payload(additionalData);
        }
    }

    public static class Payload {
        public final JSONObject additionalData;

        Payload(JSONObject additionalData) {
            this.additionalData = additionalData;
        }
    }
}
