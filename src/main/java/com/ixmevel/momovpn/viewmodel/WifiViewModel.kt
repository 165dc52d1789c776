/*
 * Joins a scanned Wi‑Fi network. It builds the configuration through WifiUtils, registers it with
 * the system WifiManager, stores the new id in WifiUtils.netId and switches the device to it.
 * Failures are reported through wifiState, whose values are the companion constants.
 */
package com.ixmevel.momovpn.viewmodel

import android.content.Context
import android.net.wifi.WifiManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.Utils
import com.ixmevel.momovpn.bean.WifiInfo
import com.ixmevel.momovpn.utils.WifiUtils

class WifiViewModel : ViewModel() {
    companion object{
        val WIFI_STATE_NO_ENABLED = 0
        val WIFI_STATE_NO_WIFI_NEARBY = 1
        val WIFI_STATE_MOBILE_NET = 2
        val WIFI_STATE_NO_CONNECT= 3
        val WIFI_STATE_CONNECT_SUCCESS = 4
        val WIFI_STATE_ERROR = 5
        val WIFI_STATE_NO_PERMISSIONS = 6
        val WIFI_STATE_NO_ENABLED_GPS = 7
    }
    /**
     * Starts at 3, WIFI_STATE_NO_CONNECT.
     */
    var wifiState = MutableLiveData(3)
    /**
     * 连接wifi
     */
    fun connectWifi(wifiInfo: WifiInfo, password:String) {
        // Any failure is printed and sets wifiState to WIFI_STATE_ERROR.
        try {
            val con = WifiUtils.createWifiConfiguration(wifiInfo, password)
            val manager=  Utils.getApp().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            // addNetwork gives -1 when the system refuses the configuration: then nothing is kept
            // or enabled, and the current network stays connected.
            val netId = manager.addNetwork(con)
            if (netId == -1) {
                // setValue is used, so connectWifi must be called on the main thread.
                wifiState.value = WIFI_STATE_ERROR
                return
            }
            WifiUtils.netId=netId
            // The device disconnects, then enableNetwork with true disables the other configured
            // networks, and reconnect joins the new one.
            manager.disconnect()
            manager.enableNetwork(netId, true)
            manager.reconnect()
        }catch (e:Exception){
            e.printStackTrace()
            wifiState.value = WIFI_STATE_ERROR
        }
    }
}
