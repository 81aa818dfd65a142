package com.fennelia.pam

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.planner.dialog.MyPlanFragment
import com.fennelia.pam.ui.common.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.server.PamServer
import java.time.Duration

/**
 * Starts the program the way the launcher does: the stand-in server, the manifest's launcher
 * intent, the splash, then the MainActivity the splash opens.
 */
object AppStart {
    private var server: PamServer? = null

    /** Starts the stand-in server once per JVM and points the app at it (pam.api.url). */
    @JvmStatic
    fun startServer(): String {
        val running = server ?: PamServer.start(0).also { server = it }
        System.setProperty("pam.api.url", running.baseUrl())
        return running.baseUrl()
    }

    /** The last token the stand-in server mailed to this address (account confirmation or password reset). */
    @JvmStatic
    fun lastMailTo(email: String): String? {
        startServer()
        return server!!.lastMailTo(email)
    }

    /** Stops the stand-in server while block runs (the app's calls fail), then starts it again on its port. */
    @JvmStatic
    fun whileServerDown(block: Runnable) {
        startServer()
        val port = server!!.port()
        server!!.stop()
        try {
            block.run()
        } finally {
            server = PamServer.start(port)
        }
    }

    /** The intent the launcher sends: MAIN/LAUNCHER of this package, as the manifest declares it. */
    @JvmStatic
    fun launcherIntent(): Intent {
        val context = ApplicationProvider.getApplicationContext<Context>()
        return context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: throw AssertionError("the manifest declares no launcher activity")
    }

    /** The launcher activity, and the MainActivity it opens once the 1500 ms splash has passed. */
    class Started(val launcher: android.app.Activity, val main: MainActivity)

    @JvmStatic
    fun launch(): Started {
        val intent = launcherIntent()
        val launcherClass = Class.forName(intent.component!!.className).asSubclass(android.app.Activity::class.java)
        val launcher = Robolectric.buildActivity(launcherClass, intent).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        // The splash waits 1500 ms on a background dispatcher, then starts MainActivity on the main
        // thread; give it real time and run the main looper meanwhile.
        val deadline = System.currentTimeMillis() + 10_000
        var next: Intent? = null
        while (next == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            looper.idle()
            next = shadowOf(launcher).peekNextStartedActivity()
        }
        next ?: throw AssertionError("the splash opened nothing within 10 s")
        shadowOf(launcher).nextStartedActivity
        val mainClass = Class.forName(next.component!!.className).asSubclass(MainActivity::class.java)
        val main = Robolectric.buildActivity(mainClass, next).setup().get()
        looper.idleFor(Duration.ofMillis(500))
        return Started(launcher, main)
    }

    /** Launches the program, opens My Plan from the bottom bar and selects its page at position. */
    @JvmStatic
    fun myPlanPage(position: Int): Pair<MyPlanFragment, Fragment> {
        val main = launch().main
        main.findViewById<View>(R.id.bottom_nav_action_my_plan)!!.performClick()
        settle(500)
        val myPlan = main.supportFragmentManager.findFragmentById(R.id.main_fragment_container) as MyPlanFragment
        myPlan.binding.tabLayout.getTabAt(position)!!.select()
        settle(1500)
        return myPlan to myPlan.childFragmentManager.findFragmentByTag("f$position")!!
    }

    /** Lets coroutines on other threads (network) finish and posts reach the main thread. */
    @JvmStatic
    fun settle(millis: Long) {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            Thread.sleep(50)
            looper.idleFor(Duration.ofMillis(50))
        }
    }

    /** Shows the dialog on a plain host, lets the system recreate the host, and returns the restored dialog. */
    @Suppress("UNCHECKED_CAST")
    fun <T : DialogFragment> recreated(dialog: DialogFragment, tag: String): T {
        launch()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        dialog.show(host.get().supportFragmentManager, tag)
        settle(500)
        host.recreate()
        settle(500)
        return host.get().supportFragmentManager.findFragmentByTag(tag) as T
    }
}
