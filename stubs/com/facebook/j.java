// Stand-in for the Facebook SDK's start-up class under the obfuscated name the code uses. The SDK
// is not rebuilt here: nothing is sent anywhere.
package com.facebook;

import android.content.Context;

public final class j {
    private static boolean autoLogAppEvents;
    private static boolean initialized;

    private j() {
    }

    /** Turns automatic app-event logging on or off. */
    public static void a(boolean enabled) {
        autoLogAppEvents = enabled;
    }

    /** Starts the SDK. */
    public static void c() {
        initialized = true;
    }

    /** The key the app logs: here the package name, as no signing key is read. */
    public static String d(Context context) {
        return context.getPackageName();
    }
}
