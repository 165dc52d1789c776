/*
 * onResume runs scan. scan first lets checkState choose a blocking panel through
 * viewModel.wifiState, and stops there if one applies. Otherwise it shows the current scan results
 * at once, starts a fresh scan and queues deferred to read the results again three seconds later.
 * A password submitted in the connect dialog queues the same re-read. WifiAdapter shows whatever
 * list showList last set and sends row taps to connect.
 */
package com.ixmevel.momovpn.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixmevel.momovpn.base.BaseActivity
import com.ixmevel.momovpn.bean.WifiInfo
import com.ixmevel.momovpn.databinding.ActivityWifiBinding
import com.ixmevel.momovpn.databinding.ItemLayoutWifiBinding
import com.ixmevel.momovpn.utils.DialogUtils
import com.ixmevel.momovpn.utils.LocationUtils
import com.ixmevel.momovpn.viewmodel.WifiViewModel
import com.stablevpn.momoproxy.R

/**
 * Nearby networks from the system's scan results, or the panel that asks to turn Wi-Fi or
 * location on; a row opens the password dialog.
 */
class WifiActivity : BaseActivity<ActivityWifiBinding, WifiViewModel>() {
    override val viewModel: WifiViewModel by lazy { ViewModelProvider(this)[WifiViewModel::class.java] }

    /**
     * Taken from the application context, which WifiManager needs on older Android versions so it
     * does not hold this activity.
     */
    private val wifiManager by lazy { applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager }
    private val adapter = WifiAdapter()
    // Reads the scan results again a while after a scan or a connect.
    private val deferred = DeferredActivityAction(this, 1)

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_wifi

    override fun initVariableId(): Int = 8

    override fun initData() {
        back(binding.back)
        binding.rv.layoutManager = LinearLayoutManager(this)
        binding.rv.adapter = adapter
        binding.restart.setOnClickListener { scan() }
        // Opens the system Wi-Fi settings; the rescan happens in onResume on return.
        binding.turnOn.setOnClickListener { startActivity(Intent(Settings.ACTION_WIFI_SETTINGS)) }
        binding.location.setOnClickListener {
            // With permission granted, the remaining blocker is location being off; otherwise the
            // permission is asked for.
            if (hasPermission()) LocationUtils.openGpsSettings() else requestPermission()
        }
        if (!hasPermission()) requestPermission()
        binding.adLayout.showNativeAd("mo_04")
        lifecycle.addObserver(binding.adLayout)
    }

    // Runs on the first start and on coming back from the settings or the permission request.
    override fun onResume() {
        super.onResume()
        scan()
    }

    override fun onDestroy() {
        // Drops a queued re-read so it doesn't run against a destroyed screen.
        binding.rv.removeCallbacks(deferred)
        super.onDestroy()
    }

    private fun hasPermission() = ContextCompat.checkSelfPermission(
        this, Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED

    private fun requestPermission() {
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 1)
    }

    /** Sets the panel for Wi-Fi off, no permission or location off; true when none applies. */
    private fun checkState(): Boolean {
        // The checks run in order, so Wi-Fi off wins: with Wi-Fi and location both off, the Wi-Fi
        // panel shows. When all pass, the else branch returns before the assignment, and showList
        // sets wifiState.
        viewModel.wifiState.value = when {
            !wifiManager.isWifiEnabled -> WifiViewModel.WIFI_STATE_NO_ENABLED
            !hasPermission() -> WifiViewModel.WIFI_STATE_NO_PERMISSIONS
            !LocationUtils.isLocationEnabled() -> WifiViewModel.WIFI_STATE_NO_ENABLED_GPS
            else -> return true
        }
        return false
    }

    private fun scan() {
        // A blocking panel means no scan and no queued re-read.
        if (!checkState()) return
        // Shows the results the system already has, before the new scan finishes.
        showList()
        // The return value is ignored; if the system refuses or throttles the scan, the re-read
        // shows the older results.
        wifiManager.startScan()
        binding.rv.postDelayed(deferred, 3000L)
    }

    private fun showList() {
        // A row is marked connected when its BSSID matches that of the current connection.
        val connected = wifiManager.connectionInfo?.bssid
        // Hidden networks have no name to show or connect to.
        val list = wifiManager.scanResults.filter { it.SSID.isNotEmpty() }
            .map { WifiInfo(it, it.BSSID == connected) }
        adapter.list = list
        adapter.notifyDataSetChanged()
        binding.wifiCount.text = "${getString(R.string.wifi_nearby)} (${list.size})"
        // An empty list wins over the other states; for example, five networks with none matching
        // the connection give WIFI_STATE_NO_CONNECT.
        viewModel.wifiState.value = when {
            list.isEmpty() -> WifiViewModel.WIFI_STATE_NO_WIFI_NEARBY
            list.any { it.isConnected } -> WifiViewModel.WIFI_STATE_CONNECT_SUCCESS
            else -> WifiViewModel.WIFI_STATE_NO_CONNECT
        }
    }

    private fun connect(info: WifiInfo) {
        DialogUtils.showConnectWifiDialog(this, info.wifiName) { pwd, dialog ->
            viewModel.connectWifi(info, pwd)
            dialog.dismiss()
            // Re-reads after three seconds so the joined network's row can show as connected.
            binding.rv.postDelayed(deferred, 3000L)
        }
    }

    private inner class WifiAdapter : RecyclerView.Adapter<WifiAdapter.Holder>() {
        var list = listOf<WifiInfo>()

        inner class Holder(val binding: ItemLayoutWifiBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_layout_wifi, parent, false)
        )

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val info = list[position]
            holder.binding.setVariable(1, info)
            holder.binding.executePendingBindings()
            // Set on every bind so the listener holds the row's current item, not the one the row
            // was created for.
            holder.binding.root.setOnClickListener { connect(info) }
        }

        override fun getItemCount() = list.size
    }

    companion object {
        @JvmStatic
        fun runDeferred(activity: WifiActivity) {
            // Checks the state again, so Wi-Fi turned off during the wait shows its panel instead
            // of a stale list.
            if (activity.checkState()) activity.showList()
        }
    }
}
