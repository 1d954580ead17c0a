package com.app.haitiandictionary.util;

/** Keys of the values kept in ConfigStore. */
public final class PrefKeys {
    private PrefKeys() {
    }

    /**
     * Read through ConfigStore.get, which gives "" when nothing is stored.
     */
    public static final String adsKey = "ads";
}
