/*
 * The connect screen binds to VpnStateService for each view's lifetime and registers itself as the
 * service's state listener. Button taps go through onIdleClick, which runs actions only while the
 * current node is disabled or connected. connect picks a node, makes it current and hands its
 * profile to the service. stateChanged copies each service state onto the current node and, when a
 * connect or disconnect finishes, opens the result screen behind an interstitial.
 */
package com.ixmevel.momovpn.ui

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.ixmevel.momovpn.ads.AdSdk
import com.ixmevel.momovpn.base.BaseFragment
import com.ixmevel.momovpn.bean.VpnItemInfo
import com.ixmevel.momovpn.databinding.FragmentVpnBinding
import com.ixmevel.momovpn.utils.getCurrentConnectNode
import com.ixmevel.momovpn.utils.setConnectedTime
import com.ixmevel.momovpn.utils.setCurrentConnectNode
import com.ixmevel.momovpn.viewmodel.VpnViewModel
import com.stablevpn.momoproxy.R
import org.strongswan.android.logic.VpnStateService

class VpnFragment : BaseFragment<FragmentVpnBinding, VpnViewModel>(), VpnStateService.VpnStateListener {

    /** Set by MainActivity: opens the menu drawer. */
    var openMine: (() -> Unit)? = null

    /**
     * Scoped to this fragment, so node survives the view being destroyed and made again.
     */
    override val viewModel: VpnViewModel by lazy { ViewModelProvider(this)[VpnViewModel::class.java] }

    /**
     * Null until the bind completes; connect does nothing while it is null.
     */
    private var vpnService: VpnStateService? = null

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            vpnService = (service as? VpnStateService.LocalBinder)?.service
            vpnService?.registerListener(this@VpnFragment)
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            vpnService = null
        }
    }

    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_vpn
    }

    // the viewModel variable of fragment_vpn
    override fun initVariableId(): Int {
        return 8
    }

    override fun initData() {
        // the node in use stays shown when the view is made again
        getCurrentConnectNode()?.let { viewModel.node.value = it }
        // BIND_AUTO_CREATE starts the service if it is not running; onDestroyView unbinds, so each
        // view holds one binding.
        requireContext().bindService(
            Intent(requireContext(), VpnStateService::class.java),
            serviceConnection,
            Context.BIND_AUTO_CREATE
        )
        // No stateChanged arrives before the bind completes, so the spinner starts from the saved
        // node's state.
        showProgress(viewModel.node.value?.state)

        binding.mine.setOnClickListener { openMine?.invoke() }
        binding.nodeLayout.onIdleClick {
            AdSdk.showInterAd(requireActivity(), AdSdk.AD_POS_VPN_INTER_NODE) {
                startActivity(ServiceActivity::class.java)
            }
        }
        binding.speedTest.onIdleClick { startActivity(SpeedTestActivity::class.java) }
        binding.wifi.onIdleClick { startActivity(WifiScanActivity::class.java) }
        binding.clickAnim.onIdleClick { state ->
            if (state == VpnStateService.State.CONNECTED) {
                vpnService?.disconnect()
            } else {
                // A null node means no server has been shown yet; connect then picks the
                // lowest-delay node from nodeList.
                connect(viewModel.node.value)
            }
        }

        // a node chosen in the server list, or the reconnect of the result screen
        VpnViewModel.selectLocale.observe(viewLifecycleOwner) { node ->
            // the node in use is not connected again
            if (node != null && (node !== getCurrentConnectNode() || node.state == VpnStateService.State.DISABLED)) {
                // The check matters because LiveData hands its last value to the observer of each
                // new view; without it, recreating the view would reconnect the node in use.
                connect(node)
            }
        }

        binding.adLayout.showNativeAd(AdSdk.AD_POS_VPN_NATIVE_MAIN)
        viewLifecycleOwner.lifecycle.addObserver(binding.adLayout)
    }

    /**
     * Runs [action] with the current state while the VPN is disabled or connected, else toasts
     * "Please Wait"; a second click within one second is ignored.
     */
    private fun View.onIdleClick(action: (VpnStateService.State) -> Unit) {
        // The view's tag holds the time of the last accepted click, and ignored clicks don't
        // update it. Taps at 0, 600 and 1,200 ms run the first and the third.
        setOnClickListener { v ->
            if (v.tag is Long && System.currentTimeMillis() - (v.tag as Long) < 1000L) {
                return@setOnClickListener
            }
            // With no current node, the state counts as DISABLED, so the first tap goes through.
            val state = getCurrentConnectNode()?.state ?: VpnStateService.State.DISABLED
            if (state == VpnStateService.State.DISABLED || state == VpnStateService.State.CONNECTED) {
                action(state)
            } else {
                ToastUtils.showShort("Please Wait")
            }
            v.tag = System.currentTimeMillis()
        }
    }

    /**
     * Connects to [item]; an item without a profile of its own ("Fast Server") stands for the node
     * of its list (else of the loaded list) with the lowest measured delay.
     */
    private fun connect(item: VpnItemInfo?) {
        val service = vpnService ?: return
        // Candidates are nodes with a profile. A delay of 0 or less sorts last, and ties keep list
        // order. For example, delays 0, 120 and 45 pick the 45 ms node; all 0 picks the first.
        val node = item?.takeIf { it.isNode && it.vpnProfile != null }
            ?: (item?.list ?: LoadNodeActivity.nodeList.value ?: emptyList())
                .filter { it.isNode && it.vpnProfile != null }
                .minByOrNull { if (it.delay > 0) it.delay else Int.MAX_VALUE }
        if (node == null) {
            // When there is nothing to connect to, such as an empty nodeList, the failure result
            // opens at once.
            showResult(connected = false, failed = true)
            return
        }
        // The previous node is set to DISABLED so its old state doesn't linger; reconnecting the
        // same node skips this.
        getCurrentConnectNode()?.takeIf { it !== node }?.updateState(VpnStateService.State.DISABLED)
        // Made current before service.connect so stateChanged applies the coming states to this
        // node.
        setCurrentConnectNode(node)
        viewModel.node.value = node
        service.connect(node.vpnProfile)
    }

    override fun stateChanged() {
        val node = getCurrentConnectNode() ?: return
        val state = vpnService?.state ?: return
        // Read before updateState, so the comparisons below see the transition.
        val last = node.state
        node.updateState(state)
        showProgress(state)
        // Only these three transitions open a result screen; a repeated state or any other change
        // only moves the spinner.
        if (last == VpnStateService.State.CONNECTING && state == VpnStateService.State.CONNECTED) {
            setConnectedTime(System.currentTimeMillis())
            showResult(connected = true, failed = false)
        } else if (last == VpnStateService.State.CONNECTING && state == VpnStateService.State.DISABLED) {
            showResult(connected = false, failed = true)
        } else if (last == VpnStateService.State.DISCONNECTING && state == VpnStateService.State.DISABLED) {
            showResult(connected = false, failed = false)
        }
    }

    private fun showProgress(state: VpnStateService.State?) {
        binding.circularProgress.visibility =
            if (state == VpnStateService.State.CONNECTING) View.VISIBLE else View.INVISIBLE
    }

    private fun showResult(connected: Boolean, failed: Boolean) {
        // A callback that arrives after the fragment is detached opens nothing.
        val activity = activity ?: return
        val pos = if (connected || failed) AdSdk.AD_POS_VPN_INTER_CONNECT else AdSdk.AD_POS_VPN_INTER_DISCONNECT
        AdSdk.showInterAd(activity, pos) {
            VpnCompleteActivity.start(activity, connected, failed)
        }
    }

    override fun onDestroyView() {
        // Unregistered before unbinding so no state callback reaches a destroyed view.
        vpnService?.unregisterListener(this)
        vpnService = null
        requireContext().unbindService(serviceConnection)
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(): VpnFragment {
            return VpnFragment()
        }
    }
}
