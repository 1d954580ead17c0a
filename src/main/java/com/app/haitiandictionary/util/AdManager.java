package com.app.haitiandictionary.util;

import android.content.Context;
import android.view.ViewGroup;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

/** Banner and native ads into the containers the screens give, and an interstitial shown between screens. */
public class AdManager {
    protected final Context context;
    private InterstitialAd interstitialAd;
    private ViewGroup adContainer;

    public AdManager(Context context) {
        this.context = context;
    }

    /** Loads a new interstitial for the next showInterstitial. */
    public void refresh() {
        // Each refresh drops the previous interstitial and loads a new one.
        interstitialAd = new InterstitialAd(context, AdIds.FB_INTERTITIAL_ID);
        interstitialAd.loadAd();
    }

    /** Shows the interstitial, only once it has loaded. */
    public void showInterstitial() {
        // Null before the first refresh, so nothing shows until then.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }

    public void loadBanner(ViewGroup container) {
        load(container, AdIds.FB_BANNER_ID, AdSize.BANNER_HEIGHT_50);
    }

    public void loadNative(ViewGroup container) {
        load(container, AdIds.FB_NATIVE_ID, AdSize.RECTANGLE_HEIGHT_250);
    }

    /**
     * The same as loadBanner.
     */
    public void showBanner(ViewGroup container) {
        loadBanner(container);
    }

    /** The container that loadAd fills. */
    public void setAdContainer(ViewGroup container) {
        adContainer = container;
    }

    /**
     * setAdContainer must come first; otherwise adContainer is null and load throws at
     * removeAllViews.
     */
    public void loadAd() {
        loadBanner(adContainer);
    }

    private void load(ViewGroup container, String placementId, AdSize size) {
        AdView adView = new AdView(context, placementId, size);
        // Clearing first makes a repeated load replace the previous ad instead of stacking a
        // second one.
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd();
    }
}
