/*
 * Node endpoints on the shared backend. They are suspend functions, so callers need a coroutine,
 * and each reply comes wrapped in Entity. Paths resolve against Client.baseUrl because VpnClient
 * builds this service from Client.retrofit.
 */
package com.ixmevel.momovpn.net

import com.ixmevel.momovpn.bean.Entity
import com.ixmevel.momovpn.bean.VpnInfo
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface CleanService {
    @GET("nodes")
    suspend fun nodes(): Entity<List<VpnInfo>>

    /** Reports a connect result for node id; the reply holds how many reports the backend has. */
    @FormUrlEncoded
    @POST("feedback")
    suspend fun feedback(
        @Field("id") id: Long,
        @Field("type") type: String,
        @Field("status") status: String
    ): Entity<Int>
}
