/*
 * Robolectric tests drive the VPN fragment of MainActivity and the result screen
 * VpnCompleteActivity against a local BackendServer on port 8800 and a VpnStateService bound
 * through the shadow application. Each test starts with a fresh backend, no current node, no
 * selected locale, and a MainActivity set up only after the service binding is registered, so
 * binding during setup gets that service. Helpers idle the main looper: click() clicks and then
 * idles, and result() waits for the next started activity and opens it with its intent. The tests
 * check node states, bound texts and icons, the saved connected_time, the feedback forms, and the
 * one-second click guard.
 */
package com.ixmevel.momovpn.ui

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import backend.BackendServer
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SPUtils
import com.ixmevel.momovpn.base.MomoApp
import com.ixmevel.momovpn.bean.VpnItemInfo
import com.ixmevel.momovpn.net.VpnClient
import com.ixmevel.momovpn.utils.getCurrentConnectNode
import com.ixmevel.momovpn.utils.setCurrentConnectNode
import com.ixmevel.momovpn.viewmodel.VpnViewModel
import com.stablevpn.momoproxy.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import org.strongswan.android.logic.VpnStateService
import org.strongswan.android.logic.VpnStateService.State.*

@RunWith(RobolectricTestRunner::class)
class VpnTest {
    private lateinit var server: BackendServer
    private lateinit var controller: ActivityController<MainActivity>
    private val main get() = controller.get()
    private val app get() = RuntimeEnvironment.getApplication()
    // single() throws unless exactly one VpnFragment is attached, so a duplicated or missing
    // fragment fails the test here.
    private val vpn get() = main.supportFragmentManager.fragments.filterIsInstance<VpnFragment>().single()

    @Before
    fun start() {
        // start() also clears BackendServer.feedbacks, so each test sees only the forms its own
        // connects sent.
        server = BackendServer.start(8800)
        // The current node and selectLocale are static and outlive a test, so they are reset
        // before the activity is set up. A locale left over from an earlier test would otherwise
        // start a connect.
        setCurrentConnectNode(null)
        VpnViewModel.selectLocale.value = null
        val service = Robolectric.buildService(VpnStateService::class.java).create().get()
        // Registering the created service's binder makes the shadow's bindService for this
        // component deliver it instead of failing to bind.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, VpnStateService::class.java), service.onBind(null))
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Runs work that setup posted, such as the service connection callback, before a test
        // touches the screen.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun stop() {
        // a screen left open would still take the next test's chosen node
        controller.pause().stop().destroy()
        // nodeList is static and is filled by the "Fast Server" test, so it is emptied to keep
        // later tests from connecting to a leftover list.
        LoadNodeActivity.nodeList.value = emptyList()
        // Frees port 8800 for the next test's start().
        server.stop()
    }

    /** The backend's nodes as LoadNodeActivity makes them: Japan, United States, Germany (unresolvable). */
    private fun nodes() = runBlocking { VpnClient.cleanService.nodes() }.result.map { LoadNodeActivity.toNodeItem(it) }

    /** The result screen the VPN screen starts next, opened. */
    private fun result(): VpnCompleteActivity {
        // The result screen is started only after the connect finishes off the main thread, so
        // this polls instead of reading the intent once.
        val intent = waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(VpnCompleteActivity::class.java.name, intent.component!!.className)
        // The screen is rebuilt from the captured intent so that it reads the same extras the app
        // put there.
        return Robolectric.buildActivity(VpnCompleteActivity::class.java, intent).setup().get()
    }

    private fun click(view: View) {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** ToastUtils shows its text in its own view of the toast. */
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    private fun VpnCompleteActivity.text() = binding.statusText.text.toString()

    @Test
    fun connectToChosenNodeShowsConnectedAndSendsFeedback() {
        val jp = nodes()[0]
        // Selecting a locale is what starts the connect; no click is needed.
        VpnViewModel.selectLocale.value = jp
        // Checked before result() waits, while the connect is still running.
        assertEquals(View.VISIBLE, vpn.binding.circularProgress.visibility)
        val done = result()
        // Data binding applies changes on a later frame, so pending bindings are flushed before
        // the bound texts are read.
        vpn.binding.executePendingBindings()
        assertSame(jp, getCurrentConnectNode())
        assertEquals(CONNECTED, jp.state)
        assertEquals(listOf("Japan,Tokyo", app.getString(R.string.state_connected)), listOf(vpn.binding.nodeNameText.text, vpn.binding.stateText.text).map { it.toString() })
        assertEquals(View.INVISIBLE, vpn.binding.circularProgress.visibility)
        // A successful connect stores its start time; disconnect resets it to 0.
        assertTrue(SPUtils.getInstance().getLong("connected_time") > 0)
        assertEquals(app.getString(R.string.connection_succeeded), done.text())
        // The feedback is sent over HTTP after the connect, so this waits for the backend to
        // record it.
        assertEquals(mapOf("id" to "1", "type" to "2", "status" to "1"), waitFor { BackendServer.feedbacks.firstOrNull() })
    }

    @Test
    fun disconnectShowsDisconnectedAndClearsConnectTime() {
        // "Fast Server" (nothing chosen yet) connects to a node of the loaded list
        LoadNodeActivity.nodeList.value = nodes()
        vpn.binding.clickAnim.performClick()
        result()
        val node = getCurrentConnectNode()!!
        // The click guard keeps a timestamp in the view's tag; clearing it lets a second click
        // through at once instead of being dropped as a repeat.
        vpn.binding.clickAnim.tag = null
        vpn.binding.clickAnim.performClick()
        // Read right after the click, before the result screen appears.
        assertEquals(DISCONNECTING, node.state)
        val done = result()
        assertEquals(DISABLED, node.state)
        assertEquals(app.getString(R.string.disconnected), done.text())
        assertEquals(0L, SPUtils.getInstance().getLong("connected_time"))
        // Waits for both the connect and the disconnect form. The order they arrive in is not
        // fixed, so the disconnect form is found with contains.
        waitFor { BackendServer.feedbacks.takeIf { it.size == 2 } }
        assertTrue(BackendServer.feedbacks.contains(mapOf("id" to node.vpnProfile!!.id.toString(), "type" to "3", "status" to "2")))
    }

    @Test
    fun failedConnectShowsFailedAndReconnects() {
        // Index 2 is Germany, whose gateway does not resolve, so the connect fails.
        val down = nodes()[2]
        VpnViewModel.selectLocale.value = down
        val done = result()
        assertEquals(DISABLED, down.state)
        assertEquals(app.getString(R.string.connection_failed), done.text())
        assertEquals(View.VISIBLE, done.binding.button.visibility)
        // reconnect: the same node is tried again and fails again
        done.binding.button.performClick()
        // Reconnect finishes the failed result screen and starts a new connect to the same node.
        assertTrue(done.isFinishing)
        assertEquals(app.getString(R.string.connection_failed), result().text())
        // Failed connects send no feedback, so the list stays empty.
        assertTrue(BackendServer.feedbacks.isEmpty())
    }

    @Test
    fun privacyRowOpensPolicyByState() {
        val privacy = main.findViewById<View>(R.id.privacy)
        // MomoApp.state is static; opening the browser sets it to NEED_RESET_STATE, which the
        // first part of this test checks.
        MomoApp.state = 0
        click(privacy)
        click(privacy) // within a second: ignored
        // Only one activity was started, because the second click came within the guard's second.
        val browse = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browse.action)
        assertEquals("https://res.vpnapp.example/PrivacyPolicy.html", browse.dataString)
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals(MomoApp.NEED_RESET_STATE, MomoApp.state)

        MomoApp.state = 0
        // While a node is connecting the row only shows a toast and starts nothing.
        setCurrentConnectNode(VpnItemInfo(state = CONNECTING))
        privacy.tag = null
        click(privacy)
        assertEquals("Please Wait", toast())
        assertNull(shadowOf(app).nextStartedActivity)

        setCurrentConnectNode(VpnItemInfo(state = CONNECTED))
        // With checkActivities on, starting an intent that no activity resolves throws. The app
        // then shows "No browser" and leaves state at 0.
        shadowOf(app).checkActivities(true)
        privacy.tag = null
        click(privacy)
        assertEquals("No browser", toast())
        assertEquals(0, MomoApp.state)
    }

    @Test
    fun stateTextAndIconAndClickGuards() {
        val b = vpn.binding
        // This is the node bound in the view model; updateState changes what the binding shows
        // once pending bindings run.
        val node = b.viewModel!!.node.value!!
        // getDrawable returns a new drawable each time, so icons are compared by their shared
        // constantState.
        val icon = { id: Int -> ResourceUtils.getDrawable(id).constantState }
        listOf(
            Triple(DISABLED, R.string.not_connected, R.mipmap.ic_disconnect),
            Triple(CONNECTING, R.string.state_connecting, R.mipmap.ic_disconnect),
            Triple(CONNECTED, R.string.state_connected, R.mipmap.ic_connected),
            Triple(DISCONNECTING, R.string.state_disconnecting, R.mipmap.ic_disconnect)
        ).forEach { (state, text, ic) ->
            node.updateState(state)
            b.executePendingBindings()
            assertEquals(app.getString(text), b.stateText.text.toString())
            assertEquals(icon(ic), b.stateIcon.drawable.constantState)
        }
        // no node yet: shown as not connected
        b.viewModel!!.node.value = null
        b.executePendingBindings()
        assertEquals(listOf(app.getString(R.string.not_connected), icon(R.mipmap.ic_disconnect)), listOf(b.stateText.text.toString(), b.stateIcon.drawable.constantState))

        // the VPN screen's and the result screen's rows: "Please Wait" while the state changes,
        // else their screen; a second click within a second is ignored
        val done = Robolectric.buildActivity(VpnCompleteActivity::class.java).setup().get()
        listOf(
            b.speedTest to SpeedTestActivity::class.java, b.wifi to WifiScanActivity::class.java,
            b.nodeLayout to ServiceActivity::class.java, done.binding.wifiLayout to WifiScanActivity::class.java,
            done.binding.speedLayout to SpeedTestActivity::class.java
        ).forEach { (row, screen) ->
            ShadowToast.reset()
            // A node that is disconnecting counts as "state changes", so the click shows the toast
            // and opens nothing.
            setCurrentConnectNode(VpnItemInfo(state = DISCONNECTING))
            click(row)
            assertEquals("Please Wait", toast())
            // The guarded click stored its time in the tag, which would block the next click.
            row.tag = null
            setCurrentConnectNode(null)
            click(row)
            // This second click falls within a second of the first and must start nothing, as the
            // final null check confirms.
            click(row)
            assertEquals(screen.name, waitFor { shadowOf(app).nextStartedActivity }.component!!.className)
            assertNull(shadowOf(app).nextStartedActivity)
        }
    }
}
