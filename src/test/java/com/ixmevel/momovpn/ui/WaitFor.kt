/*
 * Waits for work done on other threads by idling the main looper and polling get() every 50 ms,
 * 200 times at most.
 */
package com.ixmevel.momovpn.ui

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Idles the main looper until get() gives a value (10 s at most). */
fun <T> waitFor(get: () -> T?): T {
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idle()
        get()?.let { return it }
        Thread.sleep(50)
    }
    throw AssertionError("timed out")
}
