// Stand-in for the Facebook SDK's start-up class under the obfuscated name the code uses. The SDK
// is not rebuilt here: nothing is started and nothing is sent anywhere.
package com.facebook;

import android.content.Context;

public final class j {
    private j() {
    }

    /** Would turn automatic app-event logging on or off. */
    public static void a(boolean enabled) {
    }

    /** Would start the SDK. */
    public static void c() {
    }

    /** The key the app logs: here the package name, as no signing key is read. */
    public static String d(Context context) {
        return context.getPackageName();
    }
}
