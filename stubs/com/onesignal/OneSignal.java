// Stand-in for the OneSignal push service (not served): keeps the handler given at start-up and
// hands it a notification opened through openNotification. No push ever arrives here otherwise.
package com.onesignal;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public final class OneSignal {
    static NotificationOpenedHandler openedHandler;

    private OneSignal() {
    }

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    /** Starts the set-up that Builder.init finishes. */
    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private NotificationOpenedHandler handler;

        private Builder() {
        }

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            this.handler = handler;
            return this;
        }

        /** Would unsubscribe the device while notifications are disabled: nothing to do here. */
        public Builder unsubscribeWhenNotificationsAreDisabled(boolean unsubscribe) {
            return this;
        }

        /** Starts the service: from now on opened notifications reach the handler. */
        public void init() {
            openedHandler = handler;
        }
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
