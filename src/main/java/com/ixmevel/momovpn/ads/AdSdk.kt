/*
 * Single entry point for ads: it starts Google Mobile Ads, maps the app's position codes to ad
 * units, builds native, open and interstitial ads through factory maps keyed by platform, and
 * shows them. A SharedPreferences boolean keyed by the position name, true by default, switches
 * native and interstitial positions off. All interstitials share one AdLoadBean: init starts its
 * first load once the SDK is ready, and showInterAd reloads it after each use. showNativeAd
 * throttles each container, gets an ad through getNativeAd and selectAd, attaches a one-shot
 * callback, and then starts the load.
 */
package com.ixmevel.momovpn.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.SPUtils
import com.google.android.gms.ads.MobileAds
import com.ixmevel.momovpn.ads.google.InterAdGG
import com.ixmevel.momovpn.ads.google.NativeAdGG
import com.ixmevel.momovpn.ads.google.OpAdGG
import com.ixmevel.momovpn.bean.AdHolderEntity
import com.ixmevel.momovpn.bean.AdLoadBean
import com.ixmevel.momovpn.bean.Position
import com.stablevpn.momoproxy.R

object AdSdk {

    /**
     * Becomes true once MobileAds initialization completes. It is set with postValue from the SDK
     * callback.
     */
    val init = MutableLiveData(false)
    const val AD_POS_NATIVE_WIFI = "mo_04"
    const val AD_POS_NATIVE_NET = "mo_05"
    const val AD_POS_VPN_NATIVE_MAIN = "mo_01"
    const val AD_POS_VPN_NATIVE_COMPLETE = "mo_02"
    const val AD_POS_VPN_NATIVE_NODE = "mo_03"
    const val AD_POS_VPN_INTER_CONNECT = "mo_06"
    const val AD_POS_VPN_INTER_DISCONNECT = "mo_07"
    const val AD_POS_VPN_INTER_NODE = "mo_08"
    const val AD_POS_INTER_WIFI = "mo_09"
    const val AD_POS_INTER_NET = "mo_10"
    const val AD_POS_INTER_LOAD_NODE = "mo_11"
    const val AD_POS_INTER_NODE_OK = "mo_12"

    const val PLATFORM_GG = "google"
    const val PLATFORM_TOP = "top"

    const val AD_ID_NATIVE_WIFI = "YOUR_AD_UNIT_ID_NATIVE_WIFI"
    const val AD_ID_NATIVE_SPEED = "YOUR_AD_UNIT_ID_NATIVE_SPEED"
    const val AD_ID_NATIVE_VPN_MAIN = "YOUR_AD_UNIT_ID_NATIVE_VPN_MAIN"
    const val AD_ID_NATIVE_VPN_COMPLETE = "YOUR_AD_UNIT_ID_NATIVE_VPN_COMPLETE"
    const val AD_ID_NATIVE_VPN_NODE = "YOUR_AD_UNIT_ID_NATIVE_VPN_NODE"
    const val AD_ID_INTERSTITIAL_VPN = "YOUR_AD_UNIT_ID_INTERSTITIAL_VPN"

    const val AD_ID_SPLASH = "YOUR_AD_UNIT_ID_SPLASH"

    var ad: AdHolderEntity? = null

    // One interstitial unit serves every AD_POS_*INTER* position; it keeps AdLoadBean's retry and
    // 1-hour freshness rules.
    val interAd = AdLoadBean(AD_ID_INTERSTITIAL_VPN, 1)

    /**
     * The key is "adv-ad_type". The only entry is "google-1", so any other pair gives no open ad.
     */
    private val openAdFactoryMap =
        mapOf<String, (Context, String, String) -> BaseOpenAd?>(
            "$PLATFORM_GG-1" to { context, id, pos ->
                OpAdGG(context, id, pos)
            },
        )
    /**
     * Returns null when pos is switched off or when no factory matches selectAd(pos).adv. The
     * factory map is built on every call so that its lambda captures layoutId.
     */
    fun getNativeAd(context: Context, pos: String,layoutId:Int):BaseNativeAd? {
        if (!SPUtils.getInstance().getBoolean(pos, true)) return null
        val selectAd = selectAd(pos) ?: return null
        val factories = mapOf<String, (Context, String, String, Int) -> BaseNativeAd?>(
            "$PLATFORM_GG" to { context, id, pos, limit ->
                NativeAdGG(
                    context,
                    id,
                    pos,
                    limit,
                    layoutId
                )
            },
        )
        // pos_id becomes the unit id, pos is passed on as the position name, and limit_click_count
        // is passed as the limit.
        return factories[selectAd.adv]?.invoke(
            context,
            selectAd.pos_id,
            pos,
            selectAd.limit_click_count
        )

    }
    /**
     * Unlike the open-ad map, this one is keyed by platform alone.
     */
    private val interAdFactoryMap = mapOf<String, (Context, String, String) -> BaseInterAd?>(
        PLATFORM_GG to { context, id, pos ->
            InterAdGG(context, id, pos)
        },
    )

    /**
     * Picks an index with probability proportional to its weight. For example, with [2, 3] the sum
     * is 5 and r is 0..4: r 0–1 gives 0, and r 2–4 gives 1. The weights must sum to more than
     * zero, because random() on an empty range throws.
     */
    private fun List<Int>.selectIndexBy(): Int {
        var r = (0 until sum()).random()
        forEachIndexed { index, i ->
            if (r < i) {
                return index
            }
            r -= i
        }
        return 0
    }


    fun getOpenAd(context: Context, pos: String): BaseOpenAd? {
        val position = selectAd(pos) ?: return null
        return getOpenAdSimple(context, position, pos)
    }

    /**
     * Looks up the factory by both platform and ad_type, and returns null when no factory matches.
     */
    fun getOpenAdSimple(context: Context, position: Position, pos: String): BaseOpenAd? {
        val factory = openAdFactoryMap["${position.adv}-${position.ad_type}"]
        return factory?.invoke(context, position.pos_id, pos)
    }

    fun getInterAdSimple(context: Context, position: Position, pos: String): BaseInterAd? {
        return interAdFactoryMap[position.adv]?.invoke(context, position.pos_id, pos)
    }

    /**
     * When the SDK is ready, this logs the adapter statuses, posts init as true, and starts the
     * first interstitial load with the application context.
     */
    fun init(context: Context) {
        MobileAds.initialize(context) {
            val statusMap = it.adapterStatusMap
            Log.e("open", "init: $statusMap")
            init.postValue(true)
            interAd.loadAd(context.applicationContext, AD_POS_VPN_INTER_CONNECT)
        }
    }

    /**
     * Shows the interstitial for pos at one of the app's steps, then runs next. next always runs
     * once: after the ad closes or fails to show, or at once when pos is switched off or no fresh
     * ad is loaded (a load then starts for the next step).
     */
    fun showInterAd(activity: Activity, pos: String, next: Runnable) {
        val context = activity.applicationContext
        // The ad is shown only when the position is enabled and the shared bean reports a fresh
        // ad.
        if (SPUtils.getInstance().getBoolean(pos, true) && interAd.checkIsAdAvailable()) {
            interAd.showAd(activity, pos, null) {
                next.run()
                // A reload starts after every step, whether the ad was shown or skipped.
                interAd.loadAd(context, pos)
            }
        } else {
            next.run()
            interAd.loadAd(context, pos)
        }
    }

    // Maps an ad position to its ad unit; unknown positions fall back to the Wi-Fi native unit
    fun selectAd(position: String): Position? {
        return when (position) {
            AD_POS_VPN_NATIVE_MAIN -> Position(AD_ID_NATIVE_VPN_MAIN, "5")
            AD_POS_VPN_NATIVE_COMPLETE -> Position(AD_ID_NATIVE_VPN_COMPLETE, "5")
            AD_POS_NATIVE_WIFI -> Position(AD_ID_NATIVE_WIFI, "5")
            AD_POS_VPN_NATIVE_NODE -> Position(AD_ID_NATIVE_VPN_NODE, "5")
            AD_POS_NATIVE_NET -> Position(AD_ID_NATIVE_SPEED, "5")
            else -> {
                return Position(AD_ID_NATIVE_WIFI, "5")
            }
        }
    }

    /**
     * Returns null when the position is off, when the same container was asked less than 3000 ms
     * ago, or when no ad can be built. Otherwise it returns the ad while its load is still
     * running.
     */
    fun showNativeAd(
        context: Context,
        pos: String,
        container: NativeAdLayout,
        layoutId:Int= R.layout.layout_native_ad_node
    ):BaseNativeAd? {
        if (!SPUtils.getInstance().getBoolean(pos, true)) return null
        val tag = container.tag
        // The container tag holds the time of the last request. For example, with a tag of 10000,
        // a call at 12500 is 2500 ms later and is ignored, while a call at 13000 goes ahead. A tag
        // that is not a Long is simply overwritten.
        if (tag is Long) {
            if (System.currentTimeMillis() - tag < 3000L)
                return null
        }
        // The time is stamped before building the ad, so a null result still starts the 3000 ms
        // window.
        container.tag = System.currentTimeMillis()
        val nativeAd = getNativeAd(context.applicationContext, pos,layoutId) ?: return null
        // The callback clears itself after the first result, so the container is filled or hidden
        // only once.
        nativeAd.adCallback = object : SimpleAdCallback() {
            override fun onAdFailedToLoad(ex: AdException?) {
                Log.e("TAG", "onAdFailedToLoad: ")
                // On failure the container is emptied and hidden.
                container.removeAllViews()
                container.visibility = View.GONE
                nativeAd.adCallback = null
            }

            override fun onAdLoaded() {
                nativeAd.show(container)
                nativeAd.adCallback = null
            }
        }
        // The load starts only after the callback is attached, so no result can arrive before a
        // listener is set.
        nativeAd.load()
        return nativeAd
    }

}
