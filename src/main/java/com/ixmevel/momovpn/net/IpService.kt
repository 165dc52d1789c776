/*
 * Client's Gson converter turns the reply body into the String? result.
 */
package com.ixmevel.momovpn.net

import retrofit2.http.GET

interface IpService {
    /** The public address the backend sees this device call from, as a plain JSON string. */
    @GET("ip")
    suspend fun getIp(): String?
}
