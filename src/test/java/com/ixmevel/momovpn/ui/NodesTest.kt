/*
 * Runs the node list against a BackendServer on port 8800 that is started before and stopped after
 * every test. loadNodes launches LoadNodeActivity and reads its shared nodeList once the activity
 * finishes; the tests then check the decrypted and pinged nodes, the ServiceActivity pick-and-post
 * flow into VpnViewModel.selectLocale, and the decrypt, delay text and signal icon rules on their
 * own.
 */
package com.ixmevel.momovpn.ui

import android.os.Looper
import android.util.Base64
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.blankj.utilcode.util.ResourceUtils
import com.ixmevel.momovpn.bean.VpnItemInfo
import com.ixmevel.momovpn.databinding.ItemLayoutServiceBinding
import com.ixmevel.momovpn.utils.CryptoUtils
import com.ixmevel.momovpn.viewmodel.VpnViewModel
import com.stablevpn.momoproxy.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

@RunWith(RobolectricTestRunner::class)
class NodesTest {
    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = BackendServer.start(8800)
    }

    @After
    fun stop() = server.stop()

    private fun loadNodes(): List<VpnItemInfo> {
        val load = Robolectric.buildActivity(LoadNodeActivity::class.java).setup().get()
        // takeIf yields null until isFinishing turns true.
        waitFor { load.isFinishing.takeIf { it } }
        return LoadNodeActivity.nodeList.value!!
    }

    @Test
    fun loadNodeActivityLoadsDecryptsAndPingsNodes() {
        val nodes = loadNodes()
        // "Fast Server" first, standing for every node, then the backend's nodes in order
        assertEquals(listOf("Fast Server", "Japan,Tokyo", "United States,New York", "Germany,Frankfurt"), nodes.map { it.nodeName })
        // The first entry is not a node itself; its list holds the three real nodes.
        assertFalse(nodes[0].isNode)
        assertEquals(nodes.drop(1), nodes[0].list)
        val jp = nodes[1].vpnProfile!!
        assertEquals(listOf(1L, "Japan,Tokyo", "127.0.0.1", "momo-jp", "jp-secret-1"), listOf(jp.id, jp.name, jp.gateway, jp.username, jp.password))
        // An .invalid name never resolves, giving an unreachable node for the delay check.
        assertEquals("node-down.invalid", nodes[3].vpnProfile!!.gateway)
        // loopback answers within a few ms; an unresolvable gateway gets no delay
        assertTrue(nodes[1].delay in 0..9)
        assertEquals("-", nodes[3].delayStr)
    }

    @Test
    fun serverListFromVpnFragmentPostsTheTappedNode() {
        val nodes = loadNodes()
        // selectLocale is shared across tests, so it is cleared before a flow whose checks start
        // with every row unchecked.
        VpnViewModel.selectLocale.value = null
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.node_layout).performClick()
        val intent = waitFor { shadowOf(main).nextStartedActivity }
        assertEquals(ServiceActivity::class.java.name, intent.component!!.className)

        fun open(): Pair<ServiceActivity, RecyclerView> {
            val list = Robolectric.buildActivity(ServiceActivity::class.java, intent).setup().get()
            // Rows exist only after measure and layout; 2000 px of height holds all four as
            // children.
            return list to list.findViewById<RecyclerView>(R.id.rv).also { layout(it) }
        }
        val checked = ResourceUtils.getDrawable(R.mipmap.ic_checked).constantState
        fun rows(rv: RecyclerView) = (0 until rv.childCount).map { DataBindingUtil.getBinding<ItemLayoutServiceBinding>(rv.getChildAt(it))!! }
        // A row counts as checked when its icon's constant state equals that of ic_checked.
        fun checks(rv: RecyclerView) = rows(rv).map { it.checkIcon.drawable.constantState == checked }

        val (list, rv) = open()
        assertEquals(nodes.map { it.nodeName }, rows(rv).map { it.nameText.text.toString() })
        assertEquals(listOf(false, false, false, false), checks(rv))
        // Child 2 is the third row, nodes[2], United States,New York.
        rv.getChildAt(2).performClick()
        // Laid out again so the rows rebind and show the new check.
        layout(rv)
        assertEquals(listOf(false, false, true, false), checks(rv))
        list.findViewById<View>(R.id.ok).performClick()
        // assertSame: the posted value is the very node object from nodeList, not an equal copy.
        assertSame(nodes[2], waitFor { VpnViewModel.selectLocale.value })
        assertTrue(list.isFinishing)

        // reopened: the chosen node is checked; a tap then back closes without a choice
        val (again, rv2) = open()
        assertEquals(listOf(false, false, true, false), checks(rv2))
        rv2.getChildAt(1).performClick()
        again.findViewById<View>(R.id.back).performClick()
        assertTrue(again.isFinishing)
        // Idling first lets anything the back press might have posted arrive before selectLocale
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(nodes[2], VpnViewModel.selectLocale.value)
    }

    private fun layout(rv: RecyclerView) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 320, 2000)
    }

    @Test
    fun rules() {
        // decrypt: AES/ECB/PKCS5 + Base64 with the host bytes as key; anything else gives ""
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(CryptoUtils.host.toByteArray(), "AES"))
        // A value encrypted here the same way must decrypt back to the plain text.
        assertEquals("10.0.0.7", CryptoUtils.decrypt(Base64.encodeToString(cipher.doFinal("10.0.0.7".toByteArray()), Base64.DEFAULT)))
        assertEquals("", CryptoUtils.decrypt("not base64 !"))
        assertEquals("", CryptoUtils.decrypt("AAAAAAAAAAAAAAAAAAAAAA=="))
        assertEquals("", CryptoUtils.decrypt(null))

        // delay: 0 (unmeasured or unreachable) shows "-", else "<n> ms"
        assertEquals("-", VpnItemInfo(delay = 0).delayStr)
        assertEquals("42 ms", VpnItemInfo(delay = 42).delayStr)

        // signal icon: 4 bars below 100 ms, 3 below 200, 2 below 300, else 1
        val icons = listOf(0, 99, 100, 199, 200, 299, 300, 5000).map { VpnItemInfo(delay = it).pingIcon }
        val s = listOf(R.mipmap.ic_vpn_signal_4, R.mipmap.ic_vpn_signal_3, R.mipmap.ic_vpn_signal_2, R.mipmap.ic_vpn_signal_1)
        // Boundaries fall on the lower edge of the next band: 99 gives 4 bars, 100 gives 3, 299
        // gives 2, 300 gives 1; delay 0 also gets 4 bars.
        assertEquals(listOf(s[0], s[0], s[1], s[1], s[2], s[2], s[3], s[3]), icons)
    }
}
