/*
 * Wraps one AppOpenAd in the load, availability and show contract of BaseOpenAd. loadAd requests
 * an ad. On success it stores the ad with its load time, attaches the paid-event listener and a
 * full-screen callback, then tells adListener. isAvailable gates show on that stored ad and its
 * age. show hands the ad to the SDK and drops it, so every show needs a fresh loadAd. The
 * full-screen callback reports both a close and a failed show to adListener, then clears the
 * listener.
 */
package com.ixmevel.momovpn.ads.google

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.ViewGroup
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.adjust.sdk.AdjustConfig
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.ixmevel.momovpn.ads.AdException
import com.ixmevel.momovpn.ads.BaseOpenAd
import com.ixmevel.momovpn.ads.T

/**
 * App-open ad for one ad unit and position. Each loaded ad can be shown once and counts as
 * available for 4 hours after its load.
 */
class OpAdGG(val context: Context, val adId: String, val position: String) : BaseOpenAd() {

    /**
     * Set only by a successful load and cleared by a failed load or by show, so a non-null value
     * is an ad not yet shown.
     */
    private var appOpenAd: AppOpenAd? = null
    private var loading: Boolean = false
    /**
     * Wall-clock time of the last successful load; isAvailable measures the ad's age from it.
     */
    private var loadTime: Long = 0

    override fun isLoading(): Boolean {
        return loading
    }

    override fun isAvailable(): Boolean {
        // 4 × 3,600,000 ms = 14,400,000 ms, so an ad loaded at t ms stops counting as available
        // from t + 14,400,000, even if it was never shown.
        return appOpenAd != null && System.currentTimeMillis() - loadTime < 4 * 3600000L
    }

    override fun loadAd() {
        T.log("open_ad: request :$position")
        // Nothing here refuses a second request while loading is true; the flag is only reported
        // through isLoading.
        loading = true
        val callback = object : AppOpenAd.AppOpenAdLoadCallback() {

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                T.log("open_ad: failed load " + loadAdError.message)
                appOpenAd = null
                loading = false
                adListener?.onAdFailedToLoad(AdException(loadAdError.message))
            }

            override fun onAdLoaded(appOpenAd: AppOpenAd) {
                T.log("open_ad: loaded $position")
                appOpenAd.onPaidEventListener = AppOpenPaidListener(this@OpAdGG, appOpenAd)
                // The parameter shadows the field, so the field is reached through this@OpAdGG;
                // inside the callbacks below, appOpenAd still names this loaded ad.
                this@OpAdGG.appOpenAd = appOpenAd
                loadTime = System.currentTimeMillis()
                loading = false
                adListener?.onAdLoaded()
                appOpenAd.fullScreenContentCallback = object : FullScreenContentCallback() {

                    override fun onAdDismissedFullScreenContent() {
                        T.log("open_ad: close")
                        adListener?.onAdClosed()
                        // Cleared after one close, so a later show reports to nobody unless
                        // adListener is set again.
                        adListener = null
                        appOpenAd.fullScreenContentCallback = null
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        T.log("open_ad: failed show " + adError.message)
                        // A failed show is reported as a close, so callers carry on either way.
                        adListener?.onAdClosed()
                        adListener = null
                        appOpenAd.fullScreenContentCallback = null
                    }
                }
            }
        }
        // 1 = portrait orientation
        AppOpenAd.load(context, adId, AdRequest.Builder().build(), 1, callback)
    }

    override fun show(activity: Activity, adContainer: ViewGroup?) {
        // With no stored ad, show returns without calling adListener, so a caller waiting for
        // onAdClosed gets no callback.
        val appOpenAd = appOpenAd ?: return
        T.log("open_ad: show :$position")
        appOpenAd.show(activity)
        // Each ad is single-use.
        this.appOpenAd = null
    }

    companion object {
        @JvmStatic
        fun reportPaidEvent(appOpenAd: AppOpenAd, opAd: OpAdGG, adValue: AdValue) {
            // report the paid impression revenue to Adjust
            val valueMicros = adValue.valueMicros
            val currencyCode = adValue.currencyCode
            val precision = adValue.precisionType
            val adSourceName = appOpenAd.responseInfo.loadedAdapterResponseInfo?.adSourceName ?: ""

            Log.i(
                "Adjust",
                opAd.position + " AppOpenAd valueMicros:" + valueMicros + ",currencyCode:" + currencyCode + ", precision:" + precision + ", adSourceName:" + adSourceName
            )

            val adRevenue = AdjustAdRevenue(AdjustConfig.AD_REVENUE_ADMOB)
            // valueMicros counts millionths of the currency unit: 25,000 micros becomes 0.025.
            adRevenue.setRevenue(valueMicros / 1000000.0, currencyCode)
            adRevenue.setAdRevenueNetwork(adSourceName)
            Adjust.trackAdRevenue(adRevenue)
        }
    }
}
