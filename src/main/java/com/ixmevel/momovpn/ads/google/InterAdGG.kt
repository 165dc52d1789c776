/*
 * Loads and shows a Google Mobile Ads interstitial for one ad unit and position, and reports its
 * paid revenue to Adjust. loadAd sets loading and starts an asynchronous load. On failure the load
 * callback clears state and reports an AdException; on success it stores the ad, attaches the paid
 * and full-screen listeners and notifies adListener. show displays the stored ad and drops the
 * reference, so isLoaded turns false and another loadAd is needed before the next show. Both
 * dismissal and failure to show report onAdClosed and then clear adListener.
 */
package com.ixmevel.momovpn.ads.google

import android.app.Activity
import android.content.Context
import android.util.Log
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.adjust.sdk.AdjustConfig
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.ixmevel.momovpn.ads.AdException
import com.ixmevel.momovpn.ads.BaseInterAd
import com.ixmevel.momovpn.ads.T

class InterAdGG(val context: Context,val adId:String,val position:String) : BaseInterAd() {

    /**
     * A non-null value means an ad is ready; isLoaded relies on this alone.
     */
    private var interstitialAd: InterstitialAd? = null
    private var loading:Boolean = false

    override fun isLoaded(): Boolean {
        return interstitialAd!=null
    }

    override fun isLoading(): Boolean {
        return loading
    }

    override fun loadAd() {

        Log.e("xxx", "inter_ad: request start")
        T.log("inter_ad: request :" + position)
        // Set before the asynchronous call, so isLoading reports true until one of the load
        // callbacks clears it.
        loading = true
        InterstitialAd.load(context, adId, AdRequest.Builder().build(),object :InterstitialAdLoadCallback(){


            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                T.log("inter_ad: failed load " + loadAdError.message)
                interstitialAd = null
                loading = false
                adListener?.onAdFailedToLoad(AdException(loadAdError.message))
            }

            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                T.log("inter_ad: loaded $position")
                // The paid listener is attached before the ad is stored or announced, so no
                // impression can occur without it.
                interstitialAd.setOnPaidEventListener(InterAdPaidListener(this@InterAdGG, interstitialAd))
                this@InterAdGG.interstitialAd = interstitialAd
                loading = false
                adListener?.onAdLoaded()
                interstitialAd.setFullScreenContentCallback(object : FullScreenContentCallback() {

                    override fun onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        T.log("inter_ad: close")
                        adListener?.onAdClosed()
                        // Clearing the listener and the callback ensures that a closed ad cannot
                        // notify this caller again.
                        adListener = null
                        interstitialAd.setFullScreenContentCallback(null)
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        // Called when fullscreen content failed to show.
                        T.log("inter_ad: failed show " + adError.message)
                        // A failed show is reported as a close, so callers continue their flow
                        // just as they would after a dismissal.
                        adListener?.onAdClosed()
                        adListener = null
                        interstitialAd.setFullScreenContentCallback(null)
                    }

                    override fun onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                    }
                })

            }
        })

    }

    override fun show(activity: Activity) {
        if (interstitialAd==null){
            return;
        }

        T.log("inter_ad: show :$position")
        interstitialAd?.show(activity);
        // The reference is dropped as soon as show is called, so one loaded ad is shown at most
        // once; the full-screen callback still holds the ad instance it was created for.
        interstitialAd = null

    }

    companion object {
        @JvmStatic
        fun reportPaidEvent(interstitialAd: InterstitialAd, interAd: InterAdGG, adValue: AdValue) {
            // report the paid impression revenue to Adjust
            val valueMicros = adValue.valueMicros
            val currencyCode = adValue.currencyCode
            val precision = adValue.precisionType
            // The loaded adapter info may be null, in which case the network name falls back to an
            // empty string.
            val adNetwork = interstitialAd.responseInfo.loadedAdapterResponseInfo
            val adSourceName = adNetwork?.adSourceName ?: ""

            Log.i(
                "Adjust",
                interAd.position + " InterstitialAd valueMicros:" + valueMicros + ",currencyCode:" + currencyCode + ", precision:" + precision + ", adSourceName:" + adSourceName + " "
            )

            val adRevenue = AdjustAdRevenue(AdjustConfig.AD_REVENUE_ADMOB)
            // Revenue arrives in micros, for example 1,500,000 becomes 1.5 in currencyCode.
            adRevenue.setRevenue(valueMicros / 1000000.0, currencyCode)
            adRevenue.setAdRevenueNetwork(adSourceName)
            Adjust.trackAdRevenue(adRevenue)
        }
    }
}
