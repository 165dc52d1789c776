/*
 * Adapts two lambdas to AdCallback: load gets true on load, or false on failure after the error is
 * logged, and close runs when the ad closes.
 */
package com.ixmevel.momovpn.ads

import android.util.Log

class AdCall(
    val load: ((Boolean) -> Unit),
    val close: Runnable = Runnable { }
) : AdCallback {

    override fun onAdClosed() {
        close.run()
    }

    override fun onAdFailedToLoad(ex: AdException?) {
        load(false)
        Log.e("ad", "onAdFailedToLoad: " + ex?.message)
    }

    override fun onAdLoaded() {
        load(true)
    }
}
