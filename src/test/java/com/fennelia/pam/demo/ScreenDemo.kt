/*
 * Runs a full program start inside Robolectric's sandbox and prints, rather than asserts, what the
 * first screen holds. It prints the splash and main activity classes, the fragment in the main
 * container and every visible text. After AppStart.launch returns past the splash, settle gives
 * the first load 2000 ms. When the demo.png system property names a file, the laid-out window is
 * also drawn into a PNG.
 */
package com.fennelia.pam.demo

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fennelia.pam.AppStart
import com.fennelia.pam.R
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Not a test (no *Test suffix, so surefire skips it): starts the program and prints the screen. */
@RunWith(RobolectricTestRunner::class)
class ScreenDemo {
    @Test
    fun start() {
        println("=== stand-in server at " + AppStart.startServer())
        val started = AppStart.launch()
        println("=== splash: ${started.launcher.javaClass.name} (finishing: ${started.launcher.isFinishing})")
        val main = started.main
        AppStart.settle(2000)
        val root = main.window.decorView
        // Measures and lays out the window at exactly 1080 x 1920, the bitmap's size below, so the
        // printed texts and the drawing come from one known layout.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val fragment = main.supportFragmentManager.findFragmentById(R.id.main_fragment_container)
        println("=== activity: ${main.javaClass.name}")
        println("=== fragment: ${fragment?.javaClass?.name}")
        println("=== visible texts:")
        texts(root).forEach { println("  $it") }
        System.getProperty("demo.png")?.let { path ->
            val bmp = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bmp))
            File(path).outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("=== wrote $path")
        }
    }

    private fun texts(v: View): List<String> {
        // Only this view's own visibility is checked, but returning early here also skips all its
        // children. Blank texts are dropped, and line breaks become spaces so each text prints on
        // one line.
        if (v.visibility != View.VISIBLE) return emptyList()
        val own = if (v is TextView && v.text.isNotBlank()) listOf(v.text.toString().replace('\n', ' ')) else emptyList()
        return if (v is ViewGroup) own + (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else own
    }
}
