/*
 * initData does the whole job on the IO dispatcher inside lifecycleScope, so it is cancelled with
 * the screen. nodeList is written, and the ad shown, only after switching back to the main thread.
 * toNodeItem turns each backend entry into an item whose VpnProfile carries the decrypted gateway
 * and login. Fetching and decrypting share one try, so any failure there leaves loaded null and
 * nodeList as it was. The interstitial and finish follow either way.
 */
package com.ixmevel.momovpn.ui

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModel as y
import com.ixmevel.momovpn.ads.AdSdk
import com.ixmevel.momovpn.base.BaseActivity
import com.ixmevel.momovpn.bean.VpnInfo
import com.ixmevel.momovpn.bean.VpnItemInfo
import com.ixmevel.momovpn.databinding.ActivityLoadNodeBinding
import com.ixmevel.momovpn.net.VpnClient
import com.ixmevel.momovpn.utils.CryptoUtils
import com.ixmevel.momovpn.utils.WifiUtils
import com.stablevpn.momoproxy.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.strongswan.android.data.VpnProfile

/**
 * Loads the node list from the backend, decrypts each node's gateway and login, pings every
 * gateway for its delay and publishes the list in nodeList; then goes on past the load-node ad.
 */
class LoadNodeActivity : BaseActivity<ActivityLoadNodeBinding, y>() {
    /**
     * No viewModel, and initVariableId returns 0, so nothing is bound to the layout.
     */
    override val viewModel: y? = null

    companion object {
        /**
         * The server list: "Fast Server" first (b02 = null, list = all nodes), then each node. It
         * stays empty until a load succeeds; a failed load keeps the earlier list.
         */
        val nodeList = MutableLiveData<List<VpnItemInfo>>(emptyList())

        /** One node of the backend's list as a VpnItemInfo with its decrypted VpnProfile. */
        @JvmStatic
        fun toNodeItem(info: VpnInfo): VpnItemInfo {
            // Decrypted once and used for both ipAddr and the profile's gateway.
            val gateway = CryptoUtils.decrypt(info.b05)
            val item = VpnItemInfo(
                b01 = info.b01,
                b02 = info.b02,
                b03 = info.b03 ?: "",
                b04 = info.b04 ?: "",
                ipAddr = gateway,
                countryCode = info.countryCode ?: ""
            )
            item.vpnProfile = VpnProfile().apply {
                id = info.b01.toLong()
                name = item.nodeName
                this.gateway = gateway
                username = CryptoUtils.decrypt(info.b06)
                password = CryptoUtils.decrypt(info.b07)
            }
            return item
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_load_node
    }

    override fun initVariableId(): Int {
        return 0
    }

    override fun initData() {
        lifecycleScope.launch(Dispatchers.IO) {
            val loaded = try {
                val nodes = VpnClient.cleanService.nodes().result.map { toNodeItem(it) }
                // Starts one async per node, all running at once; awaitAll returns only when every
                // delay is set, so the published list carries measured delays.
                nodes.map { node -> async { node.delay = WifiUtils.ping(node.ipAddr) } }.awaitAll()
                // The item that holds only list goes first; VpnFragment.connect resolves it to the
                // node with the lowest delay.
                listOf(VpnItemInfo(list = nodes)) + nodes
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            withContext(Dispatchers.Main) {
                loaded?.let { nodeList.value = it }
                // Shown after a failed load too; finish runs in the ad callback, so this screen
                // stays up until that callback comes.
                AdSdk.showInterAd(this@LoadNodeActivity, AdSdk.AD_POS_INTER_LOAD_NODE) { finish() }
            }
        }
    }
}
