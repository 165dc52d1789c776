/*
 * initData reads nodeList once, so a load that finishes while this screen is open is not shown.
 * The mark lives in isSelect on the shared VpnItemInfo objects, which ServiceAdapter changes in
 * place, so taps stay on those objects even after back. Matching is by identity: a chosen node
 * from an older list matches nothing, so no row is marked and ok posts nothing.
 */
package com.ixmevel.momovpn.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel as y
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixmevel.momovpn.ads.AdSdk
import com.ixmevel.momovpn.base.BaseActivity
import com.ixmevel.momovpn.bean.VpnItemInfo
import com.ixmevel.momovpn.databinding.ActivityServiceBinding
import com.ixmevel.momovpn.databinding.ItemLayoutServiceBinding
import com.ixmevel.momovpn.utils.getCurrentConnectNode
import com.ixmevel.momovpn.viewmodel.VpnViewModel
import com.stablevpn.momoproxy.R

/**
 * The server list: LoadNodeActivity.nodeList with a check mark on the chosen node. A tap moves the
 * mark; ok posts the marked node to VpnViewModel.selectLocale and closes; back closes without one.
 */
class ServiceActivity : BaseActivity<ActivityServiceBinding, y>() {
    override val viewModel: y? = null

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_service
    }

    override fun initVariableId(): Int {
        return 0
    }

    override fun initData() {
        back(binding.back)
        val nodes = LoadNodeActivity.nodeList.value ?: emptyList()
        val chosen = VpnViewModel.selectLocale.value ?: getCurrentConnectNode()
        // Exactly one row is marked when chosen is in nodes; with no chosen node, none is.
        nodes.forEach { it.isSelect = it === chosen }
        val adapter = ServiceAdapter(nodes)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.ok.setOnClickListener {
            // The ad comes first; the post and finish both wait for its callback.
            AdSdk.showInterAd(this, AdSdk.AD_POS_INTER_NODE_OK) {
                // postValue delivers later on the main thread, where VpnFragment's selectLocale
                // observer decides whether to connect.
                nodes.firstOrNull { it.isSelect }?.let { VpnViewModel.selectLocale.postValue(it) }
                finish()
            }
        }
    }
}

class ServiceAdapter(private val nodes: List<VpnItemInfo>) :
    RecyclerView.Adapter<ServiceAdapter.Holder>() {

    class Holder(val binding: ItemLayoutServiceBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.item_layout_service, parent, false
            )
        )
    }

    override fun getItemCount(): Int = nodes.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = nodes[position]
        holder.binding.setVariable(1, item)
        // Applies the item at once, so a recycled row never shows its previous item for a frame.
        holder.binding.executePendingBindings()
        holder.binding.rootLayout.setOnClickListener {
            // Clears every mark and sets the tapped item; notifyDataSetChanged rebinds all rows so
            // the old mark disappears.
            nodes.forEach { it.isSelect = it === item }
            notifyDataSetChanged()
        }
    }
}
