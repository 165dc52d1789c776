/*
 * Bindable server row model whose constructor fields hold one server's details, while computed
 * getters turn delay, state and the child list into display text and resources. When updateState
 * stores a new state and calls notifyChange, bound views re-read these getters. Because it is a
 * data class, equality includes mutable fields such as state.
 */
package com.ixmevel.momovpn.bean

import androidx.databinding.BaseObservable
import com.stablevpn.momoproxy.R
import org.strongswan.android.data.VpnProfile
import org.strongswan.android.logic.VpnStateService

data class VpnItemInfo(
    val b01: Int = 0,
    var b02: String? = null,
    var b03: String = "",
    var b04: String = "",
    var ipAddr: String = "",
    var countryCode: String = "",
    var state: VpnStateService.State = VpnStateService.State.DISABLED,
    var vpnProfile: VpnProfile? = null,
    var delay: Int = 0,
    var onlineConn: Int = 0,
    var maxConn: Int = 0,
    var isOpen: Boolean = false,
    var isSelect: Boolean = false,
    var list: List<VpnItemInfo>? = null,
    var ip: String = "",
    var isFail: Boolean = false
) : BaseObservable() {
    /**
     * 延迟（以毫秒为单位），为0时显示 "-"
     */
    val delayStr: String
        get() = if (delay == 0) "-" else "$delay ms"

    // 没有子列表时为节点
    val isNode: Boolean
        get() = list == null

    /**
     * 节点显示名称，b02为空时为 "Fast Server"
     */
    val nodeName: String
        get() = b02?.let { "$it,$b03" } ?: "Fast Server"

    /**
     * ping值小于100则为满格信号，以此递减
     */
    val pingIcon: Int
        get() = when {
            // The first threshold that delay falls under wins. For example, 150 gives signal_3,
            // and 300 or more falls through to signal_1.
            delay < 100 -> R.mipmap.ic_vpn_signal_4
            delay < 200 -> R.mipmap.ic_vpn_signal_3
            delay < 300 -> R.mipmap.ic_vpn_signal_2
            else -> R.mipmap.ic_vpn_signal_1
        }

    /**
     * 根据vpnState显示状态
     */
    val stateStr: Int
        get() = when(state) {
            // Any state other than these three, including the connected state, maps to the
            // connected string.
            VpnStateService.State.DISCONNECTING -> R.string.state_disconnecting
            VpnStateService.State.CONNECTING -> R.string.state_connecting
            VpnStateService.State.DISABLED -> R.string.not_connected
            else -> R.string.state_connected
        }

    /**
     * 更新状态并通知 UI
     */
    fun updateState(state: VpnStateService.State) {
        this.state = state
        // Calling notifyChange without a field id invalidates every binding on this object, so
        // stateStr and the other computed getters are read again.
        notifyChange()
    }
}
