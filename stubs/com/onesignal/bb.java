// Stand-in for OneSignal's start-up builder under the obfuscated name the code uses.
package com.onesignal;

import android.content.Context;

public final class bb {
    private OneSignal.NotificationOpenedHandler handler;

    private bb() {
    }

    public static bb b(Context context) {
        return new bb();
    }

    public bb a(OneSignal.NotificationOpenedHandler handler) {
        this.handler = handler;
        return this;
    }

    /** Would unsubscribe the device while notifications are disabled: nothing to do here. */
    public bb a(boolean unsubscribeWhenNotificationsAreDisabled) {
        return this;
    }

    /** Starts the service: from now on opened notifications reach the handler. */
    public void a() {
        OneSignal.openedHandler = handler;
    }
}
