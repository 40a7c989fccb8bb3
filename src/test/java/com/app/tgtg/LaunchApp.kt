/*
 * Robolectric runs that start the app as a device does: the manifest's launcher activity is built,
 * then whatever activity it starts, and the visible texts and a rendered PNG are written out. Both
 * tests share launch and differ only in login state and file name. The qualifiers give a 360×640
 * dp screen at 2× density, 720×1280 pixels.
 */
package com.app.tgtg

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/**
 * The README's start command: starts the backend stand-in with stubs/backend/sample-data.json,
 * launches the manifest's launcher, follows it to the screen it opens, prints the texts shown and
 * writes target/screenshots/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LaunchApp {

    @Test
    fun start() = launch(loggedIn = false, png = "start.png")

    /** The same for a logged-in user: the main screen with the Discover tab. */
    @Test
    fun startLoggedIn() = launch(loggedIn = true, png = "main.png")

    private fun launch(loggedIn: Boolean, png: String) {
        val backend = startBackend(withSampleData = true)
        if (loggedIn) backend.logIn()
        println("Backend stand-in: ${backend.baseUrl()}")
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // setup() takes the launcher through create, start, resume and visible.
        val launcher = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<android.app.Activity>, launch).setup().get()
        // If the launcher started nothing, the launch intent itself is built as the screen.
        val next: Intent = shadowOf(launcher).nextStartedActivity ?: Intent(launch)
        val screen = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<android.app.Activity>, next).setup().get()
        // Logged in, 100 idle passes with 10 ms sleeps, at least a second, let background loads
        // post their results; logged out, one pass.
        repeat(if (loggedIn) 100 else 1) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(if (loggedIn) 10 else 0) }
        val root = screen.window.decorView
        println("Screen: ${screen.javaClass.simpleName}")
        printTexts(root)
        // createBitmap rejects a zero width or height, so the decor view must be laid out by now.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screenshots").mkdirs()
        FileOutputStream("target/screenshots/$png").use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/screenshots/$png")
        backend.stop()
    }

    private fun printTexts(view: View) {
        // A hidden view skips its whole subtree, so texts under GONE or INVISIBLE parents never
        // print.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) println("  [${view.text}]")
        // Children are visited depth first, in child order.
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
