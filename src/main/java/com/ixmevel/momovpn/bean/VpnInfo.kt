/*
 * Plain mutable holder for one server's record, with numbered fields, a country code and an icon;
 * every field starts empty or zero.
 */
package com.ixmevel.momovpn.bean

class VpnInfo {
    var b01: Int = 0
    var b02: String? = null

    var b03: String? = null

    var b04: String? = null

    var b05: String? = null

    var b06: String? = null

    var b07: String? = null

    //服务器的国家地区编码
    var countryCode: String? = null

    //服务器国家的icon
    var flag: String? = null
}
