/*
 * Loads and shows one AdMob full-screen ad per instance: an interstitial when adType is 1, an app
 * open ad when it is 2. loadAd starts loading. It does nothing while a load is running or when the
 * SPUtils boolean under the pos key is false. It reuses a fresh cached ad, and otherwise loads
 * with one retry on failure. showAd shows the cached ad and returns control through the caller's
 * runnable after dismissal, a show failure or a skipped show. Paid events from loaded
 * interstitials are reported to Adjust.
 */
package com.ixmevel.momovpn.bean

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.blankj.utilcode.util.SPUtils
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

import java.util.Date

/**
 * adType picks which ad field and which load and show path each public method uses. For values
 * other than 1 or 2, loadAd and showAd do nothing.
 */
class AdLoadBean(
    var adUnitId: String = "ca-app-pub-0000000000000000/0000000000",
    // 1 = interstitial, 2 = app open
    var adType: Int = 1
)  {
    /**
     * Cleared on dismiss and on a show failure with a code other than 3. Being non-null is not
     * enough to count as available; see isAdAvailable.
     */
    var mOpenAd: AppOpenAd? = null
    var mInterstitialAd: InterstitialAd? = null
    var TAG = "aaa"
    /**
     * Epoch milliseconds of the last successful load of either type. Because it starts at 0,
     * freshness checks fail until a load succeeds.
     */
    var loadTime: Long = 0

    /**
     * Counts failed attempts since loadAd last reset it. A failure retries only while it is at
     * most 1, so each loadAd makes at most two attempts.
     */
    private var count =0
    /**
     * Set from the start of a load until its callback fires; loadAd ignores calls while it is
     * true.
     */
    var isLoading: Boolean= false

    /**
     * Freshness windows are 1 hour for interstitials and 4 hours for app open ads; unknown types
     * use the interstitial rule.
     */
    private fun isAdAvailable(): Boolean {
        return when(adType) {
            1 -> {
                (mInterstitialAd != null && wasLoadTimeLessThanNHoursAgo(1))
            }
            2 -> {
                (mOpenAd != null && wasLoadTimeLessThanNHoursAgo(4))
            }
            else -> {
                (mInterstitialAd != null && wasLoadTimeLessThanNHoursAgo(1))
            }
        }
    }

     /**
      * The retry passes the same successRunnable, so it still runs if the second attempt succeeds.
      * It never runs when both attempts fail.
      */
     internal fun loadInter(context: Context, successRunnable: Runnable?) {
        isLoading = true
        val adRequest = AdRequest.Builder().build()

        InterstitialAd.load(
            context,
            adUnitId,
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.e(TAG, "google inter  load error  -  " + "广告id = " + adUnitId + " -- " + adError.message + " ---- "+adError.code+" --- "+adError.cause)
                    count++
                    isLoading = false
                    mInterstitialAd = null
                    // count is 1 after the first failure, so this retries once. After the second
                    // failure it is 2 and loading stops.
                    if (count<=1){
                        loadInter(context,successRunnable)
                    }
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    mInterstitialAd = interstitialAd
                    mInterstitialAd?.onPaidEventListener = OnPaidEventListener { adValue ->
                        reportPaidAdRevenue(interstitialAd, adValue)
                    }
                    isLoading = false
                    loadTime = Date().time
                    successRunnable?.run()
                    Log.e(TAG, "onAdLoaded: google inter  load success 广告id = " + adUnitId)
                }
            })
    }
    /**
     * Uses the same load-and-retry flow as loadInter, but attaches no paid-event listener.
     */
    private fun loadOpen(context: Context, successRunnable: Runnable?) {
        isLoading = true
        AppOpenAd.load(
            context, adUnitId, AdRequest.Builder().build(),
            // portrait orientation
            1,
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    Log.e(TAG, " google open ad  load error ---" + "广告id = " + adUnitId + "---- " + loadAdError.message + " ------- "+loadAdError.code)
                    count++
                    isLoading = false
                    mOpenAd = null
                    if (count<=1){
                        loadOpen(context,successRunnable)
                    }
                }

                override fun onAdLoaded(appOpenAd: AppOpenAd) {
                    super.onAdLoaded(appOpenAd)
                    mOpenAd = appOpenAd
                    loadTime = Date().time
                    Log.e(TAG, "google open ad  load success " + " 广告id = " + adUnitId + "-- ")
                    isLoading = false
                    successRunnable?.run()
                }
            })
    }

    /**
     * runnable is run on every path. It runs at once when the show is skipped or nothing is
     * cached, after dismissal, or on a show failure.
     */
    private fun showInter(
        activity: Activity,
        isShowingRunnable: Runnable?,
        runnable: Runnable
    ) {
        // Skips showing when the activity is finishing, destroyed or has a decor view that is not
        // visible.
        if (activity.isFinishing || activity.isDestroyed
            || activity.window.decorView.visibility != View.VISIBLE
        ) {
            runnable.run()
            return
        }
        mInterstitialAd?.run {
            setFullScreenContentCallback(object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    mInterstitialAd = null
                    runnable.run()
                }

                override fun onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent()
                    Log.e(TAG," inter  ad is showing ")
                    isShowingRunnable?.run()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    super.onAdFailedToShowFullScreenContent(adError)
                    // Both branches return control to the caller. Only codes other than 3 also
                    // drop the ad and reload without a success runnable. That reload does not
                    // reset count, so earlier failures decide whether it retries.
                    if (adError.code == 3) {
                        runnable.run()
                    } else {
                        runnable.run()
                        mInterstitialAd =null
                        loadInter(activity,null)
                    }
                    Log.e(TAG," inter  ad is show error -- "+adError.message+" ")
                }
            })
            show(activity)
        } ?: run {
            runnable.run()
        }
    }

    /**
     * Differs from showInter in two ways. A missing ad makes runnable run after 3000 ms on the
     * main looper. A show failure drops the ad without reloading.
     */
    private fun showOpen(
        activity: Activity,
        isShowingRunnable: Runnable?,
        runnable: Runnable
    ) {
        if (activity.isFinishing || activity.isDestroyed
            || activity.window.decorView.visibility != View.VISIBLE
        ) {
            runnable.run()
            return
        }
        mOpenAd?.run {

            fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    mOpenAd = null
                    runnable.run()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    super.onAdFailedToShowFullScreenContent(adError)
                    if (adError.code == 3) {
                        runnable.run()
                    } else {
                        runnable.run()
                        mOpenAd = null
                    }
                    Log.e(TAG," open ad  show error -- "+adError.message+" ")
                }
                override fun onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent()
                    Log.e(TAG," open ad is showing  ")
                    isShowingRunnable?.run()
                }
            }
            show(activity)
        } ?: run {
            Handler(Looper.getMainLooper()).postDelayed({
                runnable.run()
            },3000)
        }
        return
    }

    /**
     * Example: 90 minutes after a load the difference is 5,400,000 ms. That fails the 1-hour limit
     * of 3,600,000 but passes the 4-hour limit of 14,400,000.
     */
    private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
        val dateDifference: Long = Date().getTime() - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        return dateDifference < numMilliSecondsPerHour * numHours
    }

    fun checkIsAdAvailable(): Boolean {
        return isAdAvailable()
    }
    /**
     * The SPUtils flag defaults to true, so an unset pos key allows loading. A fresh cached ad
     * runs successRunnable at once instead of loading again.
     */
    fun loadAd(context: Context,pos:String,successRunnable: Runnable?=null) {
        if (!isLoading&& SPUtils.getInstance().getBoolean(pos,true)) {
            when(adType) {
                1 -> {
                    if (isAdAvailable()) {
                        successRunnable?.run()
                    }else{
                        count=0
                        loadInter(context,successRunnable)
                    }
                }
                2 -> {
                    if (isAdAvailable()) {
                        successRunnable?.run()
                    }else{
                        count=0
                        loadOpen(context,successRunnable)
                    }
                }
                else -> {}
            }
        }
    }
    /**
     * When the pos flag is false, runnable still runs: at once for interstitials and after 3000 ms
     * for app open ads. Freshness is not checked here, so an expired cached ad is still shown.
     */
    fun showAd(activity: Activity,pos:String,isShowingRunnable: Runnable?, runnable: Runnable) {
        when(adType) {
            1 -> {
                if (!SPUtils.getInstance().getBoolean(pos,true)){
                    runnable.run()
                }else
                    showInter(activity,isShowingRunnable, runnable)
            }
            2 -> {
                if (!SPUtils.getInstance().getBoolean(pos,true)){
                    Handler(Looper.getMainLooper()).postDelayed({
                        runnable.run()
                    },3000)
                }else
                    showOpen(activity,isShowingRunnable, runnable)
            }
        }
    }
    companion object{
        @JvmStatic
        fun reportPaidAdRevenue(ad: InterstitialAd, adValue: AdValue) {
            val currencyCode = adValue.currencyCode
            val value = adValue.valueMicros
            val precision = adValue.precisionType

            val adapterResponseInfo = ad.responseInfo.loadedAdapterResponseInfo
            val adSourceName = adapterResponseInfo?.adSourceName ?: ""

            Log.i(
                "Adjust",
                "$ InterstitialAd valueMicros:$value,currencyCode:$currencyCode, precision:$precision, adSourceName:$adSourceName "
            )
            val revenue = AdjustAdRevenue("admob_sdk")
            revenue.setRevenue(value / 1000000.0, currencyCode)
            revenue.setAdRevenueNetwork(adSourceName)
            Adjust.trackAdRevenue(revenue)
        }
    }
}
