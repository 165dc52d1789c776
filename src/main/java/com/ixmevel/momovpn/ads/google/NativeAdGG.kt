/*
 * Loads one AdMob native ad and binds it into a NativeAdLayout. load ignores calls while a request
 * is pending. On success it stores the ad, attaches an Adjust revenue listener and notifies
 * adCallback; on failure it clears loading and reports an AdException. show releases the
 * container's previous ad, rebuilds the container with an AdLayout that holds the layoutId
 * template, fills the template from the ad and records itself on the container. Clicks are
 * counted, and once the count reaches limitClickCount the container is hidden. destroy, called
 * directly or on ON_DESTROY, drops the callback and the native ad.
 */
package com.ixmevel.momovpn.ads.google

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.adjust.sdk.AdjustConfig
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.ixmevel.momovpn.ads.AdException
import com.ixmevel.momovpn.ads.AdLayout
import com.ixmevel.momovpn.ads.BaseNativeAd
import com.ixmevel.momovpn.ads.NativeAdLayout
import com.ixmevel.momovpn.ads.T
import com.stablevpn.momoproxy.R

class NativeAdGG(val context: Context, val adId:String,val position:String,val limitClickCount:Int,var layoutId:Int) : BaseNativeAd(),LifecycleObserver {
    private var nativeAd: NativeAd? = null


    companion object{
        var toast:Toast? = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy(){
        // The callback is cleared first, so a load result that arrives late never reaches a caller
        // that has already been released.
        adCallback = null
        nativeAd?.destroy()
    }


    override fun isLoaded(): Boolean {
        return nativeAd!=null;
    }

    private var loading:Boolean = false

    override fun isLoading(): Boolean {
        return loading
    }

    override fun load() {
        T.log("native_ad: load :$position")
        T.log("native_ad: request id-> $adId")
        // Only a pending request blocks a new load; a finished ad does not.
        if (loading){
            return
        }

        loading = true

        var adLoader = AdLoader.Builder(context,adId).forNativeAd{
            nativeAd = it
            it.setOnPaidEventListener { adValue ->
                // report the paid impression revenue to Adjust
                val valueMicros = adValue.valueMicros
                val currencyCode = adValue.currencyCode
                val precision = adValue.precisionType
                // Any null along the response chain yields an empty network name.
                val adSourceNameName = it.responseInfo?.loadedAdapterResponseInfo?.adSourceName ?: ""

                Log.i(
                    "Adjust",
                    position + " nativeAd valueMicros:" + valueMicros + ",currencyCode:" + currencyCode + ", precision:" + precision + ", adSourceName:" + adSourceNameName
                )

                val adRevenue = AdjustAdRevenue(AdjustConfig.AD_REVENUE_ADMOB)
                // Micros are converted to currency units, for example 250,000 becomes 0.25.
                adRevenue.setRevenue(valueMicros / 1000000.0, currencyCode)
                adRevenue.setAdRevenueNetwork(adSourceNameName)
                Adjust.trackAdRevenue(adRevenue)
            }
            // loading is cleared before the callback runs, so a callback that starts a new load is
            // not blocked.
            loading = false
            adCallback?.onAdLoaded()
        }.withAdListener(object :AdListener(){
            override fun onAdFailedToLoad(p0: LoadAdError) {
                T.log("native_ad: failed to load: id-> $adId : ${p0.message}, code: ${p0.code}")
                loading = false
                adCallback?.onAdFailedToLoad(AdException(p0.message))
            }

            override fun onAdLoaded() {
                T.log("native_ad: loaded-> id-> $adId")
            }


            override fun onAdClicked() {
                // Runs the rule that show installed and then reports onAdClosed, so callers treat
                // a click like a close.
                clickCount++
                clickRun?.run()
                adCallback?.onAdClosed()
            }

            override fun onAdImpression() {
            }

            override fun onAdOpened() {
            }
        }).build()

        adLoader.loadAd(AdRequest.Builder().build())
    }


    private var container: ViewGroup? = null
    var clickRun:Runnable? = null
    /**
     * Never reset, so the count carries over across repeated shows of this instance.
     */
    private var clickCount = 0

    override fun show(container: NativeAdLayout) {
        // Releases the ad previously bound to this container before its views are replaced; a
        // second show of this same ad keeps it.
        container.nativeAd?.takeIf { it !== this }?.destroy()

        T.log("native_ad: show$position")

        this.container = container
        container.visibility = View.VISIBLE

        // Because the container was just cleared, the emptiness check below holds on every call,
        // and a fresh AdLayout is built each time.
        container.removeAllViews()


        val isEmpty = container.children.toList().isEmpty()
        if (isEmpty) {
            val adLayout = AdLayout(container.context)
            val adView = adLayout
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            container.addView(adView, -1, -2)
            LayoutInflater.from(context).inflate(layoutId, adLayout as ViewGroup)
        }

        inflaterAd(container)

        // hide the ad once it has been clicked the allowed number of times
        clickRun = Runnable {
            // Equality means the container hides exactly on the limit click: with a limit of 2,
            // the first click leaves it visible and the second hides it.
            if (clickCount==limitClickCount){
                container.visibility = View.GONE
            }
        }

    }

    private fun inflaterAd(container: NativeAdLayout) {
        // The inflated template must contain these ids; if one is missing, the property accesses
        // below throw.
        val adView = container.findViewById<NativeAdView>(R.id.native_ad_view)


        val callToActionView = container.findViewById<Button>(R.id.cta)
        val iconView = container.findViewById<ImageView>(R.id.icon)
        val headlineView = container.findViewById<TextView>(R.id.primary)
        val bodyView = container.findViewById<TextView>(R.id.secondary)

        // When no ad has loaded, the template stays unfilled and container.nativeAd is left
        // unchanged.
        val nativeAd = nativeAd?:return


        val clickLayout = container.findViewById<ViewGroup>(R.id.layout)
        adView.callToActionView = callToActionView
        callToActionView.text = nativeAd.callToAction
        iconView.setImageDrawable(nativeAd.icon?.drawable)
        headlineView.text = nativeAd.headline
        bodyView.text = nativeAd.body


        // The optional wrapper forwards taps to the call-to-action view, which is the view
        // registered with the ad.
        clickLayout?.setOnClickListener { callToActionView.performClick() }



        // The ad is assigned after its asset views are set, so the SDK binds to the views that
        // have been filled.
        adView.nativeAd = nativeAd
        // Lets the container destroy this ad when its lifecycle ends or when another ad is shown
        // in it.
        container.nativeAd = this
    }
}
