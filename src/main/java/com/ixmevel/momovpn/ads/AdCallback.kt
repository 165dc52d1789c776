/*
 * Events an ad reports to its listener: closed, failed to load with an optional exception, and
 * loaded.
 */
package com.ixmevel.momovpn.ads

interface AdCallback {
    fun onAdClosed()
    fun onAdFailedToLoad(ex: AdException?)
    fun onAdLoaded()
}
