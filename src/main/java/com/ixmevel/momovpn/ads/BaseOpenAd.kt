/*
 * Contract for an open ad. isLoading and isAvailable return false unless a subclass overrides
 * them, and show accepts an optional container.
 */
package com.ixmevel.momovpn.ads

import android.app.Activity
import android.view.ViewGroup

abstract class BaseOpenAd {
    open fun isLoading(): Boolean {
        return false
    }

    abstract fun loadAd()
    open fun isAvailable(): Boolean {
        return false
    }

    abstract fun show(activity: Activity, adContainer: ViewGroup?)
    open var adListener: AdCallback? = null
}
