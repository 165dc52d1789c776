/*
 * Shows the side menu, whose privacy entry opens the privacy policy page in a browser. A tap opens
 * the page only while the current node is disconnected or connected; in any other state a toast
 * asks the user to wait. Taps are throttled by storing the time of the last accepted tap in the
 * view's tag.
 */
package com.ixmevel.momovpn.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModel as y
import com.blankj.utilcode.util.ToastUtils
import com.ixmevel.momovpn.base.BaseFragment
import com.ixmevel.momovpn.base.MomoApp
import com.ixmevel.momovpn.databinding.FragmentMenuBinding
import com.ixmevel.momovpn.utils.getCurrentConnectNode
import com.stablevpn.momoproxy.R
import org.strongswan.android.logic.VpnStateService

class MenuFragment : BaseFragment<FragmentMenuBinding, y>() {

    /**
     * No view model is supplied, so the base class gets null.
     */
    override val viewModel: y? = null

    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_menu
    }

    override fun initVariableId(): Int {
        return 0
    }

    override fun initData() {
        binding.privacy.apply {
            setOnClickListener {
                // ignore repeated clicks within one second
                if (it.tag is Long && System.currentTimeMillis() - (it.tag as Long) < 1000L) {
                    return@setOnClickListener
                }

                // With no current node the state counts as DISABLED, so the page can still open.
                val state = getCurrentConnectNode()?.state ?: VpnStateService.State.DISABLED
                // Every other state goes to the Please Wait branch.
                if (state == VpnStateService.State.DISABLED
                    || state == VpnStateService.State.CONNECTED
                ) {
                    val intent =
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://res.vpnapp.example/PrivacyPolicy.html")
                        )
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    try {
                        startActivity(intent)
                        // This is set only after startActivity returns without throwing, so a
                        // missing browser leaves MomoApp.state unchanged.
                        MomoApp.state = MomoApp.NEED_RESET_STATE
                    } catch (e: Exception) {
                        // A device with no app that can handle ACTION_VIEW for this link throws
                        // here.
                        ToastUtils.showShort("No browser")
                    }

                } else {
                    ToastUtils.showShort("Please Wait")
                }

                // The time is stamped on both the open path and the Please Wait path, so either
                // one starts a new one-second window.
                it.tag = System.currentTimeMillis()

            }
        }

    }

    companion object {
        /**
         * JvmStatic exposes newInstance as a static method to Java callers; it takes no arguments,
         * so the fragment gets no argument bundle.
         */
        @JvmStatic
        fun newInstance(): MenuFragment {
            return MenuFragment()
        }
    }
}
