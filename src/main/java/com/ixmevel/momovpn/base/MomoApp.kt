/*
 * Process start-up. Utils.init runs before AdSdk.init, so code that reaches Utils.getApp, such as
 * WifiInfo, has the application. state lives in the companion for the whole process.
 */
package com.ixmevel.momovpn.base

import android.app.Application
import com.blankj.utilcode.util.Utils
import com.ixmevel.momovpn.ads.AdSdk

class MomoApp : Application() {
    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
        AdSdk.init(this)
    }

    companion object {
        const val NEED_RESET_STATE = 1

        /** Set to NEED_RESET_STATE when the app sends the user out to another app's page. */
        @JvmStatic
        var state = 0
    }
}
