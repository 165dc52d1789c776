/*
 * Runs the launcher's path under Robolectric: OpenActivity must hand over to MainActivity with a
 * first-launch extra and finish, and MainActivity built from that intent must fill both fragment
 * containers and go on to the node loading screen.
 */
package com.ixmevel.momovpn

import com.ixmevel.momovpn.ui.LoadNodeActivity
import com.ixmevel.momovpn.ui.MainActivity
import com.ixmevel.momovpn.ui.MenuFragment
import com.ixmevel.momovpn.ui.OpenActivity
import com.ixmevel.momovpn.ui.VpnFragment
import com.stablevpn.momoproxy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @Test
    fun launcherLeadsToMainScreenWithBothFragments() {
        val open = Robolectric.buildActivity(OpenActivity::class.java).setup().get()
        // Ten seconds of looper time run the splash's delayed posts, so the next activity has been
        // started before it is read.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
        val next = shadowOf(open).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        // The default 0 makes a missing extra fail this check.
        assertEquals(1, next.getIntExtra("first", 0))
        assertTrue(open.isFinishing)

        // Built from the splash's own intent, so it sees the same extras as a real launch.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val fragments = main.supportFragmentManager
        assertTrue(fragments.findFragmentById(R.id.container) is VpnFragment)
        assertTrue(fragments.findFragmentById(R.id.mine_container) is MenuFragment)
        assertNotNull(main.findViewById(R.id.node_layout))
        assertNotNull(main.findViewById(R.id.privacy))
        // the first launch opens the node loading screen
        assertEquals(LoadNodeActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }
}
