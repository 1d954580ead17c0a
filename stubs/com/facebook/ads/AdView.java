// Stand-in for the Facebook Audience Network SDK's banner view: loads no ad and stays empty, so it
// takes no room.
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout implements Ad {
    public AdView(Context context, String placementId, AdSize size) {
        super(context);
    }

    public void loadAd() {
    }
}
