package com.app.haitiandictionary.util;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's settings, kept in shared preferences. */
public class ConfigStore {
    private final SharedPreferences preferences;

    public ConfigStore(Context context) {
        // The "config" file, readable only by this app.
        preferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    /** The value stored under key, or "" when there is none. */
    public String get(String key) {
        // An absent key and a stored empty value read the same here.
        return preferences.getString(key, "");
    }
}
