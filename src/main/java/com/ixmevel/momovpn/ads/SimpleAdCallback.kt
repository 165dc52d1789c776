/*
 * Empty AdCallback; subclasses override only the events they need.
 */
package com.ixmevel.momovpn.ads

open class SimpleAdCallback:AdCallback {
    override fun onAdLoaded() {

    }

    override fun onAdFailedToLoad(ex: AdException?) {

    }

    override fun onAdClosed() {

    }
}
