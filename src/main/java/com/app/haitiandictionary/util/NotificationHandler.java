/*
 * Reacts to a user opening a OneSignal push notification. It logs the notification's additional
 * data and shows it in a toast, logs the "customkey" value when present, and logs the button id
 * when the open came from an action button.
 */
package com.app.haitiandictionary.util;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.app.haitiandictionary.HaiApplicationClass;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class NotificationHandler implements OneSignal.NotificationOpenedHandler {
    private HaiApplicationClass application;
    public Context context;

    /**
     * The application object is the Context used for the toast.
     */
    public NotificationHandler(@NotNull HaiApplicationClass application) {
        this.application = application;
    }

    @Override
    public void notificationOpened(@NotNull OSNotificationOpenResult result) {
        OSNotificationAction.ActionType actionType = result.action.type;

        JSONObject data = result.notification.payload.additionalData;
        // The whole additional-data object is logged, and toasted when the push carries one.
        Log.i("OneSignalExample", "customkey set with value: " + data);
        if (data != null) {
            Toast.makeText(application, data.toString(), Toast.LENGTH_LONG).show();
        }
        // optString returns the null fallback when the key is absent, so the next check logs only
        // pushes that carry customkey.
        String customKey = data != null ? data.optString("customkey", null) : null;
        if (customKey != null) {
            //There's a custom data payload.
            Log.i("OneSignalExample", "customkey set with value: " + customKey);
        }

        // ActionTaken marks an open through an action button rather than the notification body;
        // actionID names that button.
        if (actionType == OSNotificationAction.ActionType.ActionTaken) {
            Log.i("OneSignalExample", "Button pressed with id: " + result.action.actionID);
        }
    }

}
