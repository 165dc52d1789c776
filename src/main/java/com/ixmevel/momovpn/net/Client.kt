/*
 * Holds one lazily built Retrofit with a Gson converter; WifiService and the services of IpClient
 * and VpnClient are all created from it.
 */
package com.ixmevel.momovpn.net

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The backend's base URL comes from the system property momo.backend (runs and tests point it at
 * this machine); every client below builds its service on the same Retrofit.
 */
object Client {
    /**
     * Retrofit rejects a base URL whose path does not end in a slash.
     */
    val baseUrl: String = System.getProperty("momo.backend", "https://api.vpnapp.example/")

    val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    val wifiService: WifiService by lazy { retrofit.create(WifiService::class.java) }
}
