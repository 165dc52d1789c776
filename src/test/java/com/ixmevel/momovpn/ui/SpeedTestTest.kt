/*
 * Runs SpeedTestActivity against a BackendServer on port 8800 until it hands ping, download and
 * upload to SpeedCompleteActivity as string extras, then checks that this screen shows them with
 * the public and local IPs and that its button starts a new test. A second test pins the rate
 * formatting, the ping parsing and the fallbacks for missing data.
 */
package com.ixmevel.momovpn.ui

import backend.BackendServer
import com.ixmevel.momovpn.utils.WifiUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface

@RunWith(RobolectricTestRunner::class)
class SpeedTestTest {

    @Test
    fun speedTestShowsMeasuredFiguresAndIps() {
        val server = BackendServer.start(8800)
        try {
            val test = Robolectric.buildActivity(SpeedTestActivity::class.java).setup().get()
            val intent = waitFor { shadowOf(test).nextStartedActivity }
            assertEquals(SpeedCompleteActivity::class.java.name, intent.component!!.className)
            assertTrue(test.isFinishing)
            val ping = intent.getStringExtra("ping")!!
            // The string passed as message prints the actual value when the check fails.
            assertTrue(ping, ping.matches(Regex("\\d+")))
            for (rate in listOf(intent.getStringExtra("download")!!, intent.getStringExtra("upload")!!)) {
                // Exactly two decimals and above zero, so a transfer must have taken place.
                assertTrue(rate, rate.matches(Regex("\\d+\\.\\d\\d")) && rate.toDouble() > 0)
            }

            val result = Robolectric.buildActivity(SpeedCompleteActivity::class.java, intent).setup().get()
            val b = result.binding
            assertEquals("127.0.0.1", waitFor { b.ip2.text.toString().ifEmpty { null } })
            assertEquals("${ping}ms", b.delay.text.toString())
            assertEquals(intent.getStringExtra("download"), b.download.text.toString())
            assertEquals(intent.getStringExtra("upload"), b.upload.text.toString())
            // ip1 is an IPv4 address of one of this machine's interfaces, not the loopback
            val local = InetAddress.getByName(b.ip1.text.toString())
            assertTrue(local is Inet4Address)
            // Requires a non-loopback IPv4 interface on the test machine.
            assertFalse(NetworkInterface.getByInetAddress(local).isLoopback)

            b.speedButton.performClick()
            assertEquals(SpeedTestActivity::class.java.name, shadowOf(result).nextStartedActivity.component!!.className)
            assertTrue(result.isFinishing)
        } finally {
            server.stop()
        }
    }

    @Test
    fun rules() {
        // Rates: bits over a million per second, two decimals, rounded
        assertEquals("8.00", SpeedTestActivity.formatMbps(1_000_000, 1_000_000_000))
        assertEquals("0.67", SpeedTestActivity.formatMbps(250_000, 3_000_000_000))

        // Ping: the rtt line's average in whole ms (loopback answers within a few); no reply gives 0
        assertTrue(WifiUtils.ping("127.0.0.1") in 0..9)
        assertEquals(0, WifiUtils.ping("node-down.invalid"))

        // Missing extras: "-" for ping, "0.00" for the rates; with no backend the public IP is "-"
        val bare = Robolectric.buildActivity(SpeedCompleteActivity::class.java).setup().get()
        // The ms suffix is added even to the placeholder.
        assertEquals("-ms", bare.binding.delay.text.toString())
        assertEquals("0.00", bare.binding.download.text.toString())
        assertEquals("0.00", bare.binding.upload.text.toString())
        assertEquals("-", waitFor { bare.binding.ip2.text.toString().ifEmpty { null } })
    }
}
