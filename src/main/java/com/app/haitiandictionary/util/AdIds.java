package com.app.haitiandictionary.util;

/** The bundled database's names and the ad placement ids. */
public final class AdIds {
    private AdIds() {
    }

    /** The database file the app opens, and the asset it is copied from on first run. */
    public static final String databaseName = "haitian_dictionary.db";
    /**
     * The asset path equals the file name, so the asset sits at the top of assets/.
     */
    public static final String assetPath = databaseName;

    public static final String FB_INTERTITIAL_ID = "YOUR_PLACEMENT_ID_INTERSTITIAL";
    public static final String FB_BANNER_ID = "YOUR_PLACEMENT_ID_BANNER";
    public static final String FB_NATIVE_ID = "YOUR_PLACEMENT_ID_NATIVE";
}
