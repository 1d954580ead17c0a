// Stand-in for the Facebook SDK's start-up class. The SDK is not rebuilt here: nothing is started
// and nothing is sent anywhere.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private FacebookSdk() {
    }

    /** Would let the SDK start itself with the app. */
    public static void setAutoInitEnabled(boolean enabled) {
    }

    /** Would start the SDK. */
    public static void fullyInitialize() {
    }

    /** The key the app logs: here the package name, as no signing key is read. */
    public static String getApplicationSignature(Context context) {
        return context.getPackageName();
    }
}
