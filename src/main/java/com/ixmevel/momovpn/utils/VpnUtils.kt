/*
 * Keeps the chosen node in process memory through a getter and setter, while the connect time goes
 * to the default SPUtils store under connected_time and so outlives the process.
 */
package com.ixmevel.momovpn.utils

import com.blankj.utilcode.util.SPUtils
import com.ixmevel.momovpn.bean.VpnItemInfo

/** The node the VPN is connecting to, connected to or last tried; null before the first connect. */
private var currentConnectNode: VpnItemInfo? = null

fun getCurrentConnectNode(): VpnItemInfo? = currentConnectNode

fun setCurrentConnectNode(node: VpnItemInfo?) {
    currentConnectNode = node
}

/** Stores when the VPN connected (epoch millis); 0 clears it. */
fun setConnectedTime(time: Long) {
    SPUtils.getInstance().put("connected_time", time)
}
