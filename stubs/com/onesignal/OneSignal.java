// Stand-in for the OneSignal push service (not served): keeps the handler given at start-up and
// hands it a notification opened through openNotification. No push ever arrives here otherwise.
package com.onesignal;

import org.json.JSONException;
import org.json.JSONObject;

public final class OneSignal {
    static NotificationOpenedHandler openedHandler;

    private OneSignal() {
    }

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    /**
     * Opens a notification whose additional data is the given JSON payload (null: none), as a tap
     * on it would.
     */
    public static void openNotification(String additionalData) throws JSONException {
        OSNotificationOpenResult result = new OSNotificationOpenResult(
                OSNotificationAction.ActionType.Opened, null, additionalData == null ? null : new JSONObject(additionalData));
        if (openedHandler != null) {
            openedHandler.notificationOpened(result);
        }
    }
}
