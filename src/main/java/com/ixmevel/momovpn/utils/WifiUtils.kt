/*
 * Wi‑Fi helpers: a ping probe that returns the average round trip in whole milliseconds, a
 * frequency-to-channel converter, and a builder that makes a WifiConfiguration from a scanned
 * network and a password. reStartTest is a shared observable flag that starts false. netId holds
 * the id of the last network added, written by WifiViewModel after addNetwork succeeds.
 */
package com.ixmevel.momovpn.utils

import android.net.wifi.WifiConfiguration
import androidx.lifecycle.MutableLiveData
import com.ixmevel.momovpn.bean.WifiInfo
import java.io.BufferedReader
import java.io.InputStreamReader

object WifiUtils {
    val reStartTest = MutableLiveData(false)
    fun ping(ip: String): Int {
        try {
            // Sends one echo request through the system ping command and reads its standard output
            // line by line.
            val process = Runtime.getRuntime().exec(arrayOf("ping", "-c", "1", ip))
            val bufferedReader = BufferedReader(
                InputStreamReader(process.inputStream))
            var line: String?
            while (bufferedReader.readLine().also { line = it } != null) {
                // e.g. "rtt min/avg/max/mdev = a/b/c/d ms": take the average
                if (line!!.startsWith("rtt")) {
                    val times = line!!.split("=").toTypedArray()
                    val tv = times[1].split("/").toTypedArray()
                    // For example, "rtt min/avg/max/mdev = 12.1/15.6/18.0/2.3 ms" split at "="
                    // gives " 12.1/15.6/18.0/2.3 ms". Splitting that at "/" gives a second field
                    // of "15.6", which becomes 15.
                    return tv[1].toDouble().toInt()
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // Reached when no rtt line appears or any step throws, so 0 stands both for no answer and
        // for a reply under one millisecond.
        return 0
    }


    /**
     * 2437 MHz gives (2437-2412)/5+1 = 6, and 5180 MHz gives (5180-5170)/5+34 = 36. Frequencies
     * outside both bands give -1. 2484 MHz, off the 5 MHz steps, is channel 14.
     */
    fun convertFrequencyToChannel(freq: Int): Int {
        return if (freq == 2484) 14 else if (freq >= 2412 && freq < 2484) {
            (freq - 2412) / 5 + 1
        } else if (freq >= 5170 && freq <= 5825) {
            (freq - 5170) / 5 + 34
        } else {
            -1
        }
    }

    /**
     * Holds -10 until a network id is stored here.
     */
    var netId = -10

    /**
     * 创建WifiConfiguration对象
     */
    fun createWifiConfiguration(
        wifiBean: WifiInfo,
        password: String
    ): WifiConfiguration? {
        // All five bit sets are cleared first, so only the bits set below for the chosen security
        // type are in force.
        val wifiConfig = WifiConfiguration()
        wifiConfig.allowedAuthAlgorithms.clear()
        wifiConfig.allowedGroupCiphers.clear()
        wifiConfig.allowedKeyManagement.clear()
        wifiConfig.allowedPairwiseCiphers.clear()
        wifiConfig.allowedProtocols.clear()
        // The SSID is wrapped in double quotes so the framework reads it as a plain-text name.
        wifiConfig.SSID = "\"" + wifiBean.scanResult.SSID + "\""

        //配置加密
        if (wifiBean.scanResult.capabilities.contains("WEP")) {
            //加密方式为WEP
            wifiConfig.apply {
                // WEP is tested before WPA, so capabilities naming both take this branch, while
                // WPA2 entries match the WPA test because they contain "WPA".
                wepKeys[0] = "\"" + password + "\""
                hiddenSSID = true
                allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED)
                allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP)
                allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP)
                allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40)
                allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104)
                allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                wepTxKeyIndex = 0
            }
        } else if (wifiBean.scanResult.capabilities.contains("WPA")) {
            //加密方式为WPA 或 WPA2
            wifiConfig.apply {
                hiddenSSID = true
                // The password is quoted like the SSID so it is taken as a text passphrase.
                preSharedKey = "\"" + password + "\""
                allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN)
                allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP)
                allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK)
                allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP)
                allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP)
                allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP)
            }

        } else {
            //加密方式为无密码
            wifiConfig.apply {
                // For open networks there is no key management and the first WEP key is empty.
                wepKeys[0] = ""
                allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                wepTxKeyIndex = 0

            }
        }
        // A configuration is always returned, never null.
        return wifiConfig
    }
}
