/*
 * Creates CleanService from Client.retrofit on first access and reuses it after that.
 */
package com.ixmevel.momovpn.net

object VpnClient {
    val cleanService: CleanService by lazy { Client.retrofit.create(CleanService::class.java) }
}
