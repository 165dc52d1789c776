/*
 * Pairs a strongSwan VpnProfile with a response string; both fields stay reassignable.
 */
package com.ixmevel.momovpn.bean

import org.strongswan.android.data.VpnProfile

data class VpnFailBean(
    var request: VpnProfile,
    var response: String,
)
