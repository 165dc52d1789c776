/*
 * Contract for a platform interstitial: it loads, reports its loading and loaded state, shows over
 * an activity, and sends events to adListener.
 */
package com.ixmevel.momovpn.ads

import android.app.Activity

abstract class BaseInterAd {
    abstract fun loadAd()
    abstract fun isLoading(): Boolean
    abstract fun isLoaded(): Boolean
    abstract fun show(activity: Activity)
    var adListener: AdCallback? = null
}
