/*
 * Drives AdSdk's placements under Robolectric: the native slot on the speed result screen, the
 * Wi-Fi interstitial, the splash open ad, per-position on/off flags in SPUtils, failed loads, the
 * slot's debounce and click limit, and how long a loaded ad counts as fresh. Outcomes are read
 * from AdLoadBean's log lines and from the screens started. The interstitial is the shared
 * AdSdk.interAd, so each test starts from a cleared one, and MobileAds.failLoads switches loads to
 * failure.
 */
package com.ixmevel.momovpn.ads

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.google.android.gms.ads.MobileAds
import com.ixmevel.momovpn.ads.google.NativeAdGG
import com.ixmevel.momovpn.bean.AdLoadBean
import com.ixmevel.momovpn.ui.MainActivity
import com.ixmevel.momovpn.ui.OpenActivity
import com.ixmevel.momovpn.ui.SpeedCompleteActivity
import com.ixmevel.momovpn.ui.WifiActivity
import com.ixmevel.momovpn.ui.WifiScanActivity
import com.stablevpn.momoproxy.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import java.util.Date
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The one shared instance, so fields set by one test would reach the next without the reset.
     */
    private val inter = AdSdk.interAd

    private fun idle(seconds: Long = 1) = ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS)

    /** Lines AdLoadBean logged (tag "aaa") that contain text. */
    private fun logged(text: String) = ShadowLog.getLogsForTag("aaa").count { it.msg.contains(text) }

    /**
     * Returns the controller, not the activity, so a test can destroy the screen; the second of
     * idling lets its native ad load and show.
     */
    private fun speedResult() = Robolectric.buildActivity(SpeedCompleteActivity::class.java).setup().also { idle() }

    @Before
    fun reset() {
        MobileAds.failLoads = false
        // Pending work from an earlier test runs before the fields are cleared, so it cannot
        // refill them afterwards.
        idle()
        inter.mInterstitialAd = null
        inter.loadTime = 0
        inter.isLoading = false
        ShadowLog.clear()
    }

    @After
    fun clear() {
        MobileAds.failLoads = false
        // Per-position flags live in SPUtils and would otherwise keep ads off in later tests.
        SPUtils.getInstance().clear()
    }

    @Test
    fun speedResultFillsItsNativeSlot() {
        val slot = speedResult().get().binding.adLayout
        assertEquals(View.VISIBLE, slot.visibility)
        assertEquals("Ad ${AdSdk.AD_ID_NATIVE_SPEED}", slot.findViewById<TextView>(R.id.primary).text)
        assertEquals("A plain ad for ad unit ${AdSdk.AD_ID_NATIVE_SPEED}", slot.findViewById<TextView>(R.id.secondary).text)
        assertEquals("Open", slot.findViewById<TextView>(R.id.cta).text)
        assertNotNull(slot.findViewById<ImageView>(R.id.icon).drawable)
    }

    @Test
    fun wifiScanGoesOnToTheListAfterTheInterstitialCloses() {
        inter.loadAd(app, AdSdk.AD_POS_INTER_WIFI)
        idle()
        val scan = Robolectric.buildActivity(WifiScanActivity::class.java).setup().get()
        // Four seconds cover the screen's 3 s delay and the interstitial showing and closing.
        idle(4)
        // The match is on the exact message text, double space included.
        assertEquals(1, logged("inter  ad is showing"))
        assertEquals(WifiActivity::class.java.name, shadowOf(scan).nextStartedActivity.component!!.className)
        assertTrue(scan.isFinishing)
        // a new ad is loaded for the next step
        assertTrue(inter.checkIsAdAvailable())
    }

    @Test
    fun splashGoesOnToMainAfterItsAdAndWhenTheAdFails() {
        // One pass with good loads and one with failing loads; the log is cleared per pass, so
        // each count covers only that pass.
        for (fail in listOf(false, true)) {
            MobileAds.failLoads = fail
            ShadowLog.clear()
            val open = Robolectric.buildActivity(OpenActivity::class.java).setup().get()
            idle(10)
            assertEquals(MainActivity::class.java.name, shadowOf(open).nextStartedActivity.component!!.className)
            assertEquals(if (fail) 0 else 1, logged("open ad is showing"))
            // a failed load is tried once more, then given up
            assertEquals(if (fail) 2 else 0, logged("open ad  load error"))
        }
    }

    @Test
    fun flagOffKeepsSlotEmptyAndTheStepGoesOn() {
        SPUtils.getInstance().put(AdSdk.AD_POS_NATIVE_NET, false)
        SPUtils.getInstance().put(AdSdk.AD_POS_INTER_WIFI, false)
        // An interstitial is loaded first, so skipping it below comes from the flag and not from a
        // missing ad.
        inter.loadAd(app, AdSdk.AD_POS_VPN_INTER_CONNECT)
        idle()
        val screen = speedResult().get()
        assertEquals(0, screen.binding.adLayout.childCount)
        var went = false
        AdSdk.showInterAd(screen, AdSdk.AD_POS_INTER_WIFI) { went = true }
        // The callback has already run, before any idle, so a turned-off position goes on
        // synchronously.
        assertTrue(went)
        idle()
        assertEquals(0, logged("inter  ad is showing"))
        // The loaded ad was not used up by the skipped position.
        assertTrue(inter.checkIsAdAvailable())
    }

    @Test
    fun failedLoadsHideTheSlotRetryOnceAndTheStepGoesOn() {
        MobileAds.failLoads = true
        val screen = speedResult().get()
        assertEquals(View.GONE, screen.binding.adLayout.visibility)
        assertEquals(0, screen.binding.adLayout.childCount)
        var went = false
        AdSdk.showInterAd(screen, AdSdk.AD_POS_INTER_NET) { went = true }
        assertTrue(went)
        idle()
        // Two errors: the load started by showInterAd and its one retry.
        assertEquals(2, logged("inter  load error"))
    }

    @Test
    fun slotDebouncesThreeSecondsAndRedisplaysWhenTheWindowComesBack() {
        val screen = speedResult().get()
        val slot = screen.binding.adLayout
        val first = slot.nativeAd
        assertNotNull(first)
        // A second request within the debounce window returns null and keeps the shown ad.
        assertNull(AdSdk.showNativeAd(screen, AdSdk.AD_POS_NATIVE_NET, slot))
        // the debounce reads the wall clock: date the last request 3 s back
        slot.tag = System.currentTimeMillis() - 3000
        // Hiding and then showing the window again is what makes the slot request a new ad.
        slot.dispatchWindowVisibilityChanged(View.GONE)
        slot.dispatchWindowVisibilityChanged(View.VISIBLE)
        idle()
        assertNotNull(slot.nativeAd)
        assertNotSame(first, slot.nativeAd)
        assertEquals(View.VISIBLE, slot.visibility)
    }

    @Test
    fun clickLimitHidesTheSlotAndTheOwnersDestroyEndsTheAd() {
        val controller = speedResult()
        val slot = controller.get().binding.adLayout
        // Builds an ad with the given click limit, loads it, lets the load finish and puts it in
        // the slot.
        fun show(limit: Int) = NativeAdGG(app, AdSdk.AD_ID_NATIVE_SPEED, AdSdk.AD_POS_NATIVE_NET, limit, R.layout.layout_native_ad_node)
            .apply { load(); idle(); show(slot) }
        fun clickRow() = slot.findViewById<View>(R.id.layout).performClick()
        show(2)
        clickRow()
        assertEquals(View.VISIBLE, slot.visibility)
        clickRow()
        // With limit 2 the second click hides the slot.
        assertEquals(View.GONE, slot.visibility)
        // the same ad shown again in its slot stays alive
        show(1).show(slot)
        clickRow()
        assertEquals(View.GONE, slot.visibility)
        show(1)
        // A fresh ad with limit 1 is showing when the screen is destroyed; the click below would
        // hide the slot if that ad still counted clicks.
        controller.destroy()
        // the destroyed ad counts no more clicks
        clickRow()
        assertEquals(View.VISIBLE, slot.visibility)
    }

    @Test
    fun interstitialStaysFreshOneHourAndOpenAdFourHours() {
        val open = AdLoadBean(AdSdk.AD_ID_SPLASH, 2)
        inter.loadAd(app, AdSdk.AD_POS_VPN_INTER_CONNECT)
        open.loadAd(app, OpenActivity.AD_POS_OPEN)
        idle()
        // Backdates loadTime by the given minutes and asks each ad whether it may still be shown,
        // so 60 and 240 minutes are the edges: 59 and 61 straddle the first, 239 and 241 the
        // second.
        fun freshAfter(minutes: Long) = listOf(inter, open).map {
            it.loadTime = Date().time - minutes * 60_000
            it.checkIsAdAvailable()
        }
        assertEquals(listOf(true, true), freshAfter(59))
        assertEquals(listOf(false, true), freshAfter(61))
        assertEquals(listOf(false, true), freshAfter(239))
        assertEquals(listOf(false, false), freshAfter(241))
        // a stale interstitial is not shown: the step goes on at once and a fresh one loads
        var went = false
        AdSdk.showInterAd(Robolectric.buildActivity(Activity::class.java).setup().get(), AdSdk.AD_POS_VPN_INTER_NODE) { went = true }
        assertTrue(went)
        idle()
        assertEquals(0, logged("inter  ad is showing"))
        assertTrue(inter.checkIsAdAvailable())
    }
}
