/*
 * Shows the result screen after a VPN connect or disconnect attempt, with a native ad and links to
 * the Wi-Fi scan and speed-test screens. The static flags set by start are copied into the layout
 * binding in initData. When the attempt did not fail, a feedback call with the current node's
 * profile id runs on the IO dispatcher. The Wi-Fi and speed-test buttons share a one-second click
 * debounce and open their screen only when the node is idle or connected.
 */
package com.ixmevel.momovpn.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModel as y

import com.blankj.utilcode.util.ToastUtils
import com.ixmevel.momovpn.base.BaseActivity
import com.ixmevel.momovpn.databinding.ActivityVpnCompleteBinding
import com.ixmevel.momovpn.net.VpnClient
import com.ixmevel.momovpn.utils.getCurrentConnectNode
import com.ixmevel.momovpn.utils.setConnectedTime
import com.ixmevel.momovpn.viewmodel.VpnViewModel
import com.stablevpn.momoproxy.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.strongswan.android.logic.VpnStateService

class VpnCompleteActivity : BaseActivity<ActivityVpnCompleteBinding, y>() {
    var speedJob: Job? = null

    companion object {
        @JvmStatic
        var isConnected = false
        @JvmStatic
        var isFail = false
        @JvmStatic
        fun start(context: Activity, isConnected: Boolean, isFail: Boolean = false) {
            this.isConnected = isConnected
            this.isFail = isFail
            context.startActivity(
                Intent(
                    context,
                    VpnCompleteActivity::class.java
                )
            )
        }
    }

    /**
     * Returning 0 here and a null viewModel below means the base class gets no view model to bind.
     */
    override fun initVariableId(): Int = 0
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_vpn_complete
    }


    /**
     * Returns quietly when there is no current node or it has no vpnProfile. Any exception from
     * the feedback call is printed and not rethrown, so the screen is unaffected.
     */
    private fun feedbackFailLog(isConnected: Boolean) {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val currentConnectNode = getCurrentConnectNode() ?: return@launch
                val vpnProfile = currentConnectNode.vpnProfile ?: return@launch
                if (isConnected) {
                    VpnClient.cleanService.feedback(vpnProfile.id, "2", "1") //成功
                } else {
                    VpnClient.cleanService.feedback(vpnProfile.id, "3", "2") // 失败
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun initData() {
        back(binding.backButton)
        binding.connected = isConnected
        binding.failed = isFail



        // With isFail set, no feedback is sent and the connected time is kept, whatever
        // isConnected says.
        if (!isFail) {
            feedbackFailLog(isConnected)
            if (!isConnected) {
                // 清空连接时间
                setConnectedTime(0)
            }
        }

        binding.adLayout.showNativeAd("mo_02")
        // Adding adLayout as an observer lets it follow this activity's lifecycle events.
        lifecycle.addObserver(binding.adLayout)


        binding.wifiLayout.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {
                // The tag holds the time of the last accepted click. For example, a tag of 5000
                // and a click at 5800 gives 800, which is under 1000, so the click is dropped.
                if (v.getTag() is Long) {
                    val time: Long = v.getTag() as Long
                    val cur: Long = System.currentTimeMillis()
                    if (cur - time < 1000) {
                        return
                    }
                }


                val currentConnectNode = getCurrentConnectNode()
                // A missing node counts as DISABLED, so navigation is still allowed.
                val state = currentConnectNode?.state ?: VpnStateService.State.DISABLED
                if (state == VpnStateService.State.DISABLED || state == VpnStateService.State.CONNECTED) {
                    startActivity(WifiScanActivity::class.java)
                    finish()
                } else {
                    ToastUtils.showShort("Please Wait")
                }


                // Stamped after both branches, so a "Please Wait" click also starts a new
                // one-second window.
                v.setTag(System.currentTimeMillis())
            }
        })

        binding.speedLayout.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {
                if (v.getTag() is Long) {
                    val time: Long = v.getTag() as Long
                    val cur: Long = System.currentTimeMillis()
                    if (cur - time < 1000) {
                        return
                    }
                }

                // 连接中时提示用户稍等
                val currentConnectNode = getCurrentConnectNode()
                val state = currentConnectNode?.state ?: VpnStateService.State.DISABLED
                // Uses the same state gate as the Wi-Fi button. Any state other than DISABLED or
                // CONNECTED only shows the toast.
                if (state == VpnStateService.State.DISABLED || state == VpnStateService.State.CONNECTED) {
                    startActivity(SpeedTestActivity::class.java)
                    finish()
                } else {
                    ToastUtils.showShort("Please Wait")
                }




                v.setTag(System.currentTimeMillis())
            }

        })

        binding.button.setOnClickListener {
            // Posts the current node, which may be null, so observers of selectLocale receive it
            // after this screen closes.
            VpnViewModel.selectLocale.postValue(getCurrentConnectNode())
            finish()
        }
    }

    override val viewModel: y? = null


    override fun onDestroy() {
        super.onDestroy()

        // Cancels any job held in speedJob. If the field is null, nothing happens.
        speedJob?.cancel()
    }


}
