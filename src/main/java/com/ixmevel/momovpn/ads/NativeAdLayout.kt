/*
 * A FrameLayout that hosts one native ad slot: showNativeAd caches the position and layout id and
 * passes itself to AdSdk.showNativeAd as the target container. NativeAdGG later stores itself in
 * nativeAd when it binds its assets here. When the window has been hidden, the next visibility
 * callback repeats the request with the cached values. Once this view is registered as a lifecycle
 * observer, ON_DESTROY destroys whichever ad is currently bound.
 */
package com.ixmevel.momovpn.ads

import android.content.Context
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.blankj.utilcode.util.SizeUtils
import com.stablevpn.momoproxy.R.styleable
import com.ixmevel.momovpn.ads.google.NativeAdGG
import com.stablevpn.momoproxy.R

class NativeAdLayout :FrameLayout, LifecycleObserver{

    /**
     * Holds whether the window was visible at the previous callback; it starts true so the first
     * callback never triggers a reshow.
     */
    private var viewIsVisibility: Boolean  = true;
    /**
     * adPos and layoutId are overwritten by showNativeAd so a visibility change can repeat the
     * same request.
     */
    private var adPos:String = "";
    private var layoutId:Int = 1;

    constructor(context: Context):super(context)
    constructor(context: Context, attrs: AttributeSet?):super(context,attrs){
        val attributes = context.obtainStyledAttributes(attrs, styleable.AdLayout)
        // The AdLayout attribute at index 0 is the corner radius; if it is unset, the SizeUtils.dp2px(10f)
        // default is used.
        radius = attributes.getDimension(0, SizeUtils.dp2px(10f).toFloat()).toInt()
        attributes.recycle()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int):super(context,attrs,defStyleAttr){
        val attributes = context.obtainStyledAttributes(attrs, styleable.AdLayout)
        radius = attributes.getDimension(0, SizeUtils.dp2px(10f).toFloat()).toInt()
        attributes.recycle()
    }

    /**
     * Set by NativeAdGG when it binds to this container, and read by NativeAdGG.show to release
     * the ad shown before.
     */
    var nativeAd: NativeAdGG? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroyAd(){
        nativeAd?.destroy()
    }


    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        Log.e("native_ad", "onWindowVisibilityChanged: ")
        // show the ad again once the window comes back from being hidden
        if (!viewIsVisibility) {
            showNativeAd(adPos, layoutId)
        }
        // This is updated after the check, so the reshow fires on the callback after a non-visible
        // one: for example, GONE then VISIBLE makes the VISIBLE call see false and reload.
        viewIsVisibility = visibility == VISIBLE
    }

    var mPath:Path = Path()
    var rectF = RectF()


     /**
      * Radius in pixels; only the one-argument constructor keeps this default.
      */
     var radius:Int = SizeUtils.dp2px(10f)


    fun showNativeAd(pos:String,layoutId:Int = R.layout.layout_native_ad_node){
        adPos = pos
        this.layoutId = layoutId

        AdSdk.showNativeAd(context,pos,this,layoutId) as NativeAdGG?

    }


}
