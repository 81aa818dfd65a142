package com.fennelia.pam.demo

import org.junit.runner.JUnitCore
import kotlin.system.exitProcess

/** Starts the program on Robolectric (JUnit is only the launcher of Robolectric's sandbox). */
object DemoMain {
    @JvmStatic
    fun main(args: Array<String>) {
        // Robolectric instruments the Android jars at run time instead of using preinstrumented
        // ones.
        System.setProperty("robolectric.usePreinstrumentedJars", "false")
        val result = JUnitCore.runClasses(ScreenDemo::class.java)
        result.failures.forEach { println(it.trace) }
        // The exit status is 0 only when the run succeeded, and failures are printed first.
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}
