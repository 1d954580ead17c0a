// Stand-in for Google Mobile Ads (not served): the SDK start-up, which does nothing here.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, String applicationCode) {
    }
}
