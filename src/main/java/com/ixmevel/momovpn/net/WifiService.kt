/*
 * Fetches the app configuration, wrapped in Entity, relative to Client.baseUrl.
 */
package com.ixmevel.momovpn.net

import com.ixmevel.momovpn.bean.AppConfig
import com.ixmevel.momovpn.bean.Entity
import retrofit2.http.GET

interface WifiService {
    @GET("config")
    suspend fun config(): Entity<AppConfig>
}
