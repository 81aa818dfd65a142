/*
 * Drives the app's start through AppStart.launch and checks MainActivity's bottom navigation. The
 * class-wide setup starts the test server once before any test. launch hands back both the
 * launcher activity and the main activity it led to. shown reads whichever fragment sits in the
 * main container. Each tab click is followed by idling the main looper so the fragment switch has
 * run before the check.
 */
package com.fennelia.pam.ui.common

import android.os.Looper
import android.view.View
import app.blogs.BlogsFragment
import app.planner.dialog.MyPlanFragment
import app.recipes.binding.RecipesFragment
import app.ui.home.HomeFragment
import com.fennelia.pam.AppStart
import com.fennelia.pam.R
import com.fennelia.pam.ui.launcher.LauncherActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            AppStart.startServer()
        }
    }

    private fun shown(main: MainActivity) =
        main.supportFragmentManager.findFragmentById(R.id.main_fragment_container)

    @Test
    fun launcherIntentShowsSplashThenMainWithHome() {
        val started = AppStart.launch()
        assertTrue(started.launcher is LauncherActivity)
        // The launcher is expected to finish itself once it has handed over to the main activity.
        assertTrue(started.launcher.isFinishing)
        val nav = started.main.findViewById<BottomNavigationView>(R.id.bottom_navigation_bar)
        assertEquals(R.id.bottom_nav_action_home, nav.selectedItemId)
        assertTrue(shown(started.main) is HomeFragment)
    }

    @Test
    fun eachTabShowsItsFragment() {
        val main = AppStart.launch().main
        // linkedMapOf keeps insertion order. Home comes last, so the loop first leaves the
        // starting home tab and finally returns to it.
        val tabs = linkedMapOf(
            R.id.bottom_nav_action_blogs to BlogsFragment::class.java,
            R.id.bottom_nav_action_recipes to RecipesFragment::class.java,
            R.id.bottom_nav_action_workouts to Class.forName("app.ui.workouts.WorkoutsFragment"),
            R.id.bottom_nav_action_my_plan to MyPlanFragment::class.java,
            R.id.bottom_nav_action_home to HomeFragment::class.java,
        )
        for ((id, fragmentClass) in tabs) {
            main.findViewById<View>(id).performClick()
            // The click only posts the fragment change, and idling runs it.
            shadowOf(Looper.getMainLooper()).idle()
            // The class must match exactly, and !! fails the test if the container is empty.
            assertEquals(fragmentClass, shown(main)!!.javaClass)
            assertEquals(id, main.findViewById<BottomNavigationView>(R.id.bottom_navigation_bar).selectedItemId)
        }
    }
}
