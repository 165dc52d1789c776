/*
 * Checks that MainActivity fetches the backend config and stores its flags as booleans in SPUtils
 * under fourteen keys: first with no server, where the earlier values must survive, then with a
 * server serving a modified copy of backend.json.
 */
package com.ixmevel.momovpn.net

import android.os.Looper
import backend.BackendServer
import com.blankj.utilcode.util.SPUtils
import com.google.gson.JsonParser
import com.ixmevel.momovpn.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ConfigTest {
    /**
     * momo_guide, node_control and mo_01 to mo_12, the %02d giving two digits.
     */
    private val keys = listOf("momo_guide", "node_control") + (1..12).map { "mo_%02d".format(it) }

    private fun stored() = keys.associateWith { SPUtils.getInstance().getBoolean(it, false) }

    private fun store(flags: Map<String, Boolean>) = flags.forEach { (k, v) -> SPUtils.getInstance().put(k, v) }

    /** Starts MainActivity and idles the main looper until the stored flags equal want (tries x 50 ms at most). */
    private fun startMainUntil(want: Map<String, Boolean>, tries: Int): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        repeat(tries) {
            shadowOf(Looper.getMainLooper()).idle()
            // Returns early once every flag matches; after the last try it returns anyway and
            // leaves the check to the caller.
            if (stored() == want) return main
            // The 50 ms sleeps let real time pass, which idling the looper alone does not.
            Thread.sleep(50)
        }
        return main
    }

    @Test
    fun mainFetchesConfigAndStoresFlags() {
        // Served flags: momo_guide "0", momo_jd "1" (stored as node_control), mo_01 "true",
        // mo_02 missing, mo_03 ... mo_12 "1": only the exact "1" is stored as true.
        val data = JsonParser.parseString(File("stubs/backend/backend.json").readText()).asJsonObject
        data.getAsJsonObject("config").apply { addProperty("mo_01", "true"); remove("mo_02") }
        val file = File.createTempFile("backend", ".json").apply { writeText(data.toString()); deleteOnExit() }
        val want = keys.associateWith { it !in listOf("momo_guide", "mo_01", "mo_02") }
        // The exact inverse, so any flag the fetch leaves alone shows up as a mismatch.
        val earlier = want.mapValues { !it.value }

        // Backend down: the stored flags keep their earlier values and the app goes on
        store(earlier)
        // Twenty tries, about a second, run out here, since want cannot be reached with no server.
        val offline = startMainUntil(want, 20)
        assertEquals(earlier, stored())
        assertFalse(offline.isFinishing)

        val server = BackendServer.start(8800, file)
        try {
            // Up to 100 tries, about five seconds, for the fetch to land.
            startMainUntil(want, 100)
            assertEquals(want, stored())
        } finally {
            server.stop()
        }
    }
}
