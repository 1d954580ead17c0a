/*
 * Extends AdManager with an interstitial that shows itself from its own load callback, and with a
 * loadAd overload that fills a given container through the inherited loadBanner. The interstitial
 * is a local variable, separate from AdManager's field, so refresh and showInterstitial never see
 * it.
 */
package com.app.haitiandictionary.util;

import android.content.Context;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/** An interstitial shown as soon as it has loaded, and a banner into the container given. */
public class DictionaryStore extends AdManager {

    public DictionaryStore(Context context) {
        super(context);
    }

    public void load() {
        InterstitialAd interstitialAd = new InterstitialAd(context, AdIds.FB_INTERTITIAL_ID);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                // Shows as soon as loading completes, without waiting for a showInterstitial call.
                interstitialAd.show();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Errors are only logged at info level, and no retry follows.
                DebugLog.info("INTERSTITIAL", "onError " + adError.getErrorCode() + " :: " + adError.getErrorMessage());
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        interstitialAd.loadAd();
    }

    /**
     * Overloads the inherited no-argument loadAd, which fills the container set through
     * setAdContainer; this version takes the container directly.
     */
    public void loadAd(ViewGroup container) {
        loadBanner(container);
    }
}
