/*
 * A timed searching screen: initData posts the loaded action on the root view with a 3 s delay,
 * and loadFinished then asks AdSdk to show the Wi-Fi interstitial and, in its callback, opens
 * WifiActivity and closes this screen.
 */
package com.ixmevel.momovpn.ui

import android.os.Bundle
import androidx.lifecycle.ViewModel as y
import com.ixmevel.momovpn.ads.AdSdk
import com.ixmevel.momovpn.base.BaseActivity
import com.ixmevel.momovpn.databinding.ActivityWifiScanBinding
import com.stablevpn.momoproxy.R

/**
 * The searching screen shown before the list of nearby networks.
 */
class WifiScanActivity : BaseActivity<ActivityWifiScanBinding, y>() {
    override val viewModel: y? = null

    /**
     * A single instance, so onDestroy removes exactly what startLoad posted; removeCallbacks
     * matches the runnable by identity.
     */
    private val loaded = DeferredScanAction(this, 0)

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_wifi_scan

    override fun initVariableId(): Int = 0

    override fun initData() {
        startLoad()
    }

    private fun startLoad() {
        // The search lasts 3 s, then loadFinished runs.
        binding.root.postDelayed(loaded, 3000L)
    }

    /** Shows the Wi-Fi interstitial, then the list screen in place of this one. */
    fun loadFinished() {
        AdSdk.showInterAd(this, AdSdk.AD_POS_INTER_WIFI) {
            startActivity(WifiActivity::class.java)
            finish()
        }
    }

    override fun onDestroy() {
        // Drops a pending post, so a screen left within the 3 s does not go on to the list.
        binding.root.removeCallbacks(loaded)
        super.onDestroy()
    }
}
