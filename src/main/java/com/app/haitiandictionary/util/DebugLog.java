/*
 * Thin wrappers over android.util.Log at the debug, info and verbose levels.
 */
package com.app.haitiandictionary.util;

import android.util.Log;

/** Logging for the screens. */
public final class DebugLog {
    private DebugLog() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    /**
     * Writes at verbose level, not debug.
     */
    public static void log(String tag, String message) {
        Log.v(tag, message);
    }
}
