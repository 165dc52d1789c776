/*
 * Creates the address service once, on the first getIpService call, from Client.retrofit.
 */
package com.ixmevel.momovpn.net

object IpClient {
    private val service: IpService by lazy { Client.retrofit.create(IpService::class.java) }

    fun getIpService(): IpService = service
}
