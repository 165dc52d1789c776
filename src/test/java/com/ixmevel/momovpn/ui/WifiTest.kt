/*
 * Robolectric tests cover the Wi-Fi scan and list screens and the LocationUtils and WifiUtils
 * helpers, using shadowed WifiManager and LocationManager. setUp turns Wi-Fi and location on,
 * grants fine location, and seeds two scan results: Home (WPA2, -50 dBm, 2437 MHz) and Cafe (open,
 * 5180 MHz). Tests then switch pieces off to reach the other states. The shadow records the
 * networks added and the network last enabled, which is how the tests see what a confirmed
 * password dialog did. idle() advances the main looper clock by 3 s, so delayed posts also run.
 */
package com.ixmevel.momovpn.ui

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.ixmevel.momovpn.bean.WifiInfo
import com.ixmevel.momovpn.databinding.ActivityWifiBindingImpl
import com.ixmevel.momovpn.utils.LocationUtils
import com.ixmevel.momovpn.utils.WifiUtils
import com.stablevpn.momoproxy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowScanResult
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class WifiTest {
    private val app = RuntimeEnvironment.getApplication()
    private val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
    private val location = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    /**
     * Home is the secured network; its WPA2-PSK caps make a tap open the password dialog that the
     * connect tests fill in.
     */
    private val home = ShadowScanResult.newInstance("Home", "aa:00:00:00:00:01", "[WPA2-PSK-CCMP][ESS]", -50, 2437)

    @Before
    fun setUp() {
        wifi.isWifiEnabled = true
        shadowOf(location).setLocationEnabled(true)
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(wifi).setScanResults(listOf(home, ShadowScanResult.newInstance("Cafe", "aa:00:00:00:00:02", "[ESS]", -80, 5180)))
    }

    private fun idle() = ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)

    /**
     * Opened without an intent; the list and the panels come from the shadowed services alone.
     */
    private fun openWifi() = Robolectric.buildActivity(WifiActivity::class.java).setup().get().also { idle() }

    /**
     * Types the password into the dialog last shown and presses Confirm, then idles so the connect
     * work runs.
     */
    private fun confirm(pwd: String) {
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.wifi_pwd).setText(pwd)
        dialog.findViewById<View>(R.id.Confirm).performClick()
        idle()
    }

    @Test
    fun scanListsNetworksAndConnectAddsAndEnablesTheNetwork() {
        val scan = Robolectric.buildActivity(WifiScanActivity::class.java).setup().get()
        idle()
        // The scan screen hands over to WifiActivity once idled. Its intent is reused below so the
        // list screen gets the same extras.
        val next = shadowOf(scan).nextStartedActivity
        assertEquals(WifiActivity::class.java.name, next.component!!.className)
        val activity = Robolectric.buildActivity(WifiActivity::class.java, next).setup().get()
        idle()

        val rv = activity.binding.rv
        // One row for each of the two seeded scan results.
        assertEquals(2, rv.childCount)
        assertEquals("Home", texts(rv.getChildAt(0)).first())
        assertTrue(activity.binding.wifiCount.text.contains("2"))

        rv.getChildAt(0).performClick()
        confirm("password123")
        // The second value of the pair is the boolean passed to enableNetwork along with the id.
        val netId = shadowOf(wifi).lastEnabledNetwork.first
        assertTrue(shadowOf(wifi).lastEnabledNetwork.second)
        // WifiConfiguration keeps an SSID wrapped in double quotes.
        assertEquals("\"Home\"", wifi.configuredNetworks.single { it.networkId == netId }.SSID)
    }

    @Test
    fun stateShowsItsPanel() {
        // Opens a new screen on each call, because the panel is chosen when the screen opens.
        // Order: turn-on, location, list.
        fun panels(): List<Int> = (openWifi().binding as ActivityWifiBindingImpl)
            .let { listOf(it.turnOnLayout.visibility, it.locationLayout.visibility, it.listLayout.visibility) }
        val shown = View.VISIBLE
        val gone = View.GONE
        assertEquals(listOf(gone, gone, shown), panels())

        shadowOf(location).setLocationEnabled(false)
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        // Location off hides the list behind the location panel.
        assertEquals(listOf(gone, shown, gone), panels())

        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        assertEquals(listOf(gone, shown, gone), panels())

        wifi.isWifiEnabled = false
        // With Wi-Fi off the turn-on panel shows, even though location is still off and permission
        // is denied.
        assertEquals(listOf(shown, gone, gone), panels())
    }

    @Test
    fun shortPasswordOrRefusedNetworkConnectsNothing() {
        val rv = openWifi().binding.rv
        rv.getChildAt(0).performClick()
        // Seven digits padded with spaces. The padded text is nine characters long, yet it is
        // rejected.
        confirm(" 1234567 ")
        // The toast's view holds a single non-empty text, the warning.
        assertEquals(listOf(app.getString(R.string.pwd_larger)), texts(ShadowToast.getLatestToast().view))
        assertTrue(wifi.configuredNetworks.isEmpty())
        // the system refuses the configuration: nothing is enabled
        shadowOf(wifi).setAddNetworkFailure()
        rv.getChildAt(0).performClick()
        confirm("password123")
        assertNull(shadowOf(wifi).lastEnabledNetwork)
    }

    @Test
    fun locationNeedsContextAndPermissionAndReleasesItsListeners() {
        // no cached fix: nothing is returned and no listener stays registered
        assertNull(LocationUtils.getLocation(app, LocationUtils.LocationListener2()))
        assertTrue(shadowOf(location).locationUpdateListeners.isEmpty())
        val got = mutableListOf<String>()
        val callBack = object : LocationUtils.LocationCallBack {
            override fun onSuccess(location: Location?) { got += "fix ${location?.latitude}" }
            override fun onFail(msg: String?) { got += "fail" }
        }
        // A null context fails at once through onFail.
        LocationUtils.getCurrentLocation(null, callBack)
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        LocationUtils.getCurrentLocation(app, callBack)
        assertEquals(listOf("fail", "fail"), got)
        assertTrue(shadowOf(location).locationUpdateListeners.isEmpty())

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        LocationUtils.getCurrentLocation(app, callBack)
        // The fix is delivered to the listener that getCurrentLocation registered; the listener
        // must be removed after its single fix.
        shadowOf(location).simulateLocation(Location(LocationManager.NETWORK_PROVIDER).apply { latitude = 1.5 })
        idle()
        assertEquals(listOf("fail", "fail", "fix 1.5"), got)
        assertTrue(shadowOf(location).locationUpdateListeners.isEmpty())
    }

    @Test
    fun securityKindChoosesTheKeyManagement() {
        // Only the capabilities differ between the three configurations, which decide the key
        // management.
        fun config(caps: String) = WifiUtils.createWifiConfiguration(
            WifiInfo(ShadowScanResult.newInstance("N", "aa:00:00:00:00:03", caps, -60, 2412)), "password123"
        )!!
        val wep = config("[WEP][ESS]")
        assertTrue(wep.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.NONE))
        assertTrue(wep.allowedAuthAlgorithms.get(WifiConfiguration.AuthAlgorithm.SHARED))
        assertEquals(listOf("\"password123\"", null), listOf(wep.wepKeys[0], wep.preSharedKey))
        val wpa = config("[WPA2-PSK-CCMP][ESS]")
        assertTrue(wpa.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK))
        assertEquals("\"password123\"", wpa.preSharedKey)
        val open = config("[ESS]")
        assertTrue(open.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.NONE))
        assertNull(open.preSharedKey)
    }

    @Test
    fun frequencyGivesChannel() {
        // 2.4 GHz: (2437 − 2412) / 5 + 1 = 6. 5 GHz: (5180 − 5000) / 5 = 36 and (5825 − 5000) / 5
        // = 165. 3000 MHz lies in neither band and gives -1.
        assertEquals(listOf(1, 6, 36, 165, -1), listOf(2412, 2437, 5180, 5825, 3000).map { WifiUtils.convertFrequencyToChannel(it) })
    }

    /**
     * Collects the non-empty texts of a view tree depth-first, in child order.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString()).filter { it.isNotEmpty() }
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
