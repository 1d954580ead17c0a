/*
 * Splash screen that makes sure the local database file exists, then moves to `Hai_HomeActivity`.
 * Without an active or connecting network it goes straight home. Otherwise it tries a Facebook
 * interstitial first and falls back to a Google interstitial on error or exception. In both ad
 * paths, a loaded ad starts home, finishes the splash and then shows the ad over home. A Google
 * load failure goes home with no ad. The two lateinit ad fields are assigned only inside their own
 * load methods, so nothing may touch them before those run.
 */
package com.app.haitiandictionary.hai_act

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.app.haitiandictionary.util.AdIds
import com.app.haitiandictionary.util.ConfigStore
import com.app.haitiandictionary.util.DatabaseHelper
import com.app.haitiandictionary.util.DebugLog
import com.app.haitiandictionary.util.PrefKeys
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.translate.dictionary.englishtohaitiantranslator.R

class Hai_SplashActivity : AppCompatActivity() {
    private lateinit var mInterstitialAd: com.google.android.gms.ads.InterstitialAd
    private lateinit var mInterstitialFbAd: InterstitialAd
    private lateinit var pref: ConfigStore
    private lateinit var dbmanger: DatabaseHelper

    //Tag for logging purpose

    private var logTag = "TAG"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // Initializes Google Mobile Ads before `loadGoogleInterstitial` can create an
        // interstitial.
        MobileAds.initialize(this@Hai_SplashActivity, "ca-app-pub-0000000000000000~0000000000")
        pref = ConfigStore(this@Hai_SplashActivity)
        dbmanger = DatabaseHelper(this@Hai_SplashActivity)
        // Only logs the stored ads key; nothing here branches on it.
        DebugLog.debug("ADS", "::" + pref.get(PrefKeys.adsKey))
        DebugLog.debug("DBMANGER", "IS EXISTS " + dbmanger.getDatabaseFile().exists())
        // `prepareDatabase` runs only when the file is missing, so later launches reuse the
        // existing file.
        if (!dbmanger.getDatabaseFile().exists()) {
            DebugLog.debug("DBMANGER", "DATA : TRUE")
            dbmanger.prepareDatabase()
        }
        val cm: ConnectivityManager = getSystemService(
                Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager
        // `activeNetworkInfo` is null when there is no default network; that case and a
        // disconnected one both skip ads.
        val activeNetworkInfo: NetworkInfo? = cm.activeNetworkInfo
        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
            loadFacebookInterstitial()
        } else {
            openHomeActivity()
        }
    }

    /**
     * Finishing the splash keeps Back on the home screen from returning here.
     */
    private fun openHomeActivity() {
        startActivity(Intent(this, Hai_HomeActivity::class.java))
        finish()
    }

    /**
     * Fallback ad path, reached from the Facebook `onError` or a thrown `loadAd`. Its listener
     * ends at the home screen on both load and failure; the opened, left-application and closed
     * callbacks do nothing.
     */
    private fun loadGoogleInterstitial() {
        mInterstitialAd = com.google.android.gms.ads.InterstitialAd(this@Hai_SplashActivity)
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000")
        mInterstitialAd.loadAd(AdRequest.Builder().build())
        mInterstitialAd.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                val homeActivityIntent = Intent(
                        this@Hai_SplashActivity,
                        Hai_HomeActivity::class.java
                )
                startActivity(homeActivityIntent)
                finish()
                // Runs after home has been started, so the interstitial appears on top of the home
                // screen.
                mInterstitialAd.show()
            }

            // No ad is left to try, so the user goes home without one.
            override fun onAdFailedToLoad(errorCode: Int) {
                val homeActivityIntent = Intent(
                        this@Hai_SplashActivity,
                        Hai_HomeActivity::class.java
                )
                startActivity(homeActivityIntent)
                finish()
            }

            override fun onAdOpened() {

            }

            override fun onAdLeftApplication() {

            }

            override fun onAdClosed() {

            }
        })
    }

    /**
     * First ad attempt. Only `onError` and `onAdLoaded` change the flow; the other callbacks just
     * log.
     */
    private fun loadFacebookInterstitial() {
        DebugLog.info("FABINTERSTITIAL", "START LOAD")
        // ************ DECLARING AD *************
        mInterstitialFbAd = InterstitialAd(this@Hai_SplashActivity, AdIds.FB_INTERTITIAL_ID)
        mInterstitialFbAd.setAdListener(object : InterstitialAdListener {
            override fun onInterstitialDisplayed(ad: Ad?) {
                DebugLog.info("FABINTERSTITIAL", "onInterstitialDisplayed")
            }

            override fun onInterstitialDismissed(ad: Ad?) {
                DebugLog.info("FABINTERSTITIAL", "onInterstitialDismissed")
            }

            override fun onError(ad: Ad?, adError: AdError?) {
                DebugLog.info(
                        "FABINTERSTITIAL",
                        "onError" + adError?.errorCode + " :: " + adError?.errorMessage
                )
                // Hands control to the Google path, whose listener always ends by opening home.
                loadGoogleInterstitial()
            }

            override fun onAdLoaded(ad: Ad?) {
                val homeActivityIntent = Intent(
                        this@Hai_SplashActivity,
                        Hai_HomeActivity::class.java
                )
                startActivity(homeActivityIntent)
                finish()
                // Shows the ad only if the SDK still reports it as loaded after home was started.
                if (mInterstitialFbAd.isAdLoaded()) {
                    mInterstitialFbAd.show()
                }
            }

            override fun onAdClicked(ad: Ad?) {
                DebugLog.info("FABINTERSTITIAL", "onAdClicked")
            }

            override fun onLoggingImpression(ad: Ad?) {
                DebugLog.info("FABINTERSTITIAL", "not implemented")
            }
        })
        // A thrown exception falls through to the Google interstitial, as onError does, since no
        // listener callback may arrive to open home.
        try {
            mInterstitialFbAd.loadAd()
        } catch (e: Exception) {
            e.printStackTrace()
            loadGoogleInterstitial()
        }
    }
}
