/*
 * Launches the app the way the launcher does, against a BackendServer on port 8800, follows the
 * splash into MainActivity, then prints the visible texts and renders the window to a PNG. The
 * server is stopped in finally, so a failing step still frees the port.
 */
package com.ixmevel.momovpn

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import com.ixmevel.momovpn.ui.MainActivity
import com.ixmevel.momovpn.ui.OpenActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.time.Duration

/**
 * The start command (README): the app under Robolectric, as Android's launcher starts it, with the
 * backend stand-in on 127.0.0.1; it runs to the main screen, prints it and saves target/main-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val server = BackendServer.start(8800)
        try {
            val open = Robolectric.buildActivity(OpenActivity::class.java).setup().get()
            var next = shadowOf(open).nextStartedActivity
            // Steps one second of looper time at a time until the splash starts its next screen,
            // however long its ad flow takes.
            while (next == null) {
                ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
                next = shadowOf(open).nextStartedActivity
            }
            val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
            ShadowLooper.idleMainLooper(Duration.ofSeconds(2).toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS)
            val root = main.window.decorView
            println("Activity in front: " + main.javaClass.name)
            println("Texts shown: " + texts(root))
            // Native graphics mode makes draw paint real pixels; createBitmap throws if the decor
            // view has a zero width or height.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // Resolved against the working directory; outputStream throws if the target folder
            // does not exist.
            val png = File("target/main-screen.png")
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Window saved to " + png.absolutePath)
        } finally {
            server.stop()
        }
    }

    /**
     * Depth first, in child order; a view that is not shown, itself or through an ancestor, is
     * skipped with its whole subtree, and blank texts are dropped.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
