/*
 * Every property is read from scanResult on each access, and nothing is cached. progress maps the
 * level linearly and clamps it: for example, -70 dBm gives 2 × (−70 + 100) = 60.
 */
package com.ixmevel.momovpn.bean

import android.graphics.drawable.Drawable
import android.net.wifi.ScanResult
import androidx.core.content.ContextCompat
import androidx.databinding.BaseObservable
import com.blankj.utilcode.util.Utils
import com.ixmevel.momovpn.utils.WifiUtils
import com.stablevpn.momoproxy.R

/**
 * One nearby network from the system's scan results, as a row of the Wi-Fi list shows it.
 */
class WifiInfo(val scanResult: ScanResult, var isConnected: Boolean = false) : BaseObservable() {

    val wifiName: String
        get() = scanResult.SSID

    // e.g. "-45dBm"
    val signal: String
        get() = "${scanResult.level}dBm"

    // e.g. "CH 6" for 2437 MHz
    val signalStr: String
        get() = "CH ${WifiUtils.convertFrequencyToChannel(scanResult.frequency)}"

    // -100 dBm or weaker gives 0, -50 dBm or stronger gives 100.
    val progress: Int
        get() = (2 * (scanResult.level + 100)).coerceIn(0, 100)

    /**
     * Loaded through Utils.getApp, so Utils.init must have run; a change to isConnected shows at
     * the next bind of the row.
     */
    fun signalIcon(): Drawable? = ContextCompat.getDrawable(
        Utils.getApp(),
        if (isConnected) R.mipmap.ic_wifi_signal_success else R.mipmap.ic_wifi_signal
    )
}
