/*
 * Contract for a native ad that loads, reports its state, renders into a NativeAdLayout, and
 * notifies adCallback.
 */
package com.ixmevel.momovpn.ads

abstract class BaseNativeAd {
    abstract fun load()
    abstract fun isLoading(): Boolean
    abstract fun isLoaded(): Boolean
    abstract fun show(container: NativeAdLayout)
    var adCallback: AdCallback? = null

}
