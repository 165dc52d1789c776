/*
 * Writes debug text at error level under one shared tag.
 */
package com.ixmevel.momovpn.ads

import android.util.Log

object T {
    fun log(text: String){
        Log.e("xxx", text)
    }
}
