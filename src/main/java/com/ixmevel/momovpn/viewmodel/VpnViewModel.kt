/*
 * Keeps a per-instance VPN node plus a companion-level selected locale shared by every instance.
 */
package com.ixmevel.momovpn.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixmevel.momovpn.bean.VpnItemInfo

class VpnViewModel : ViewModel() {
    var node = MutableLiveData(VpnItemInfo())
    companion object{
        var selectLocale= MutableLiveData<VpnItemInfo>()
    }
}
