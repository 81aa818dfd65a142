package com.fennelia.pam

import android.os.Looper
import app.billing.listener.IapManager
import org.robolectric.Shadows.shadowOf
import org.robolectric.TestLifecycleApplication
import java.lang.reflect.Method
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The application of every test (robolectric.properties): PamApplication, which at the end of a test
 * lets the purchase query that its start began finish. IapManager and its LiveData live for the whole
 * JVM, so an answer that came later would reach the screens of earlier tests during the next test's set-up.
 */
class TestPamApplication : PamApplication(), TestLifecycleApplication {
    override fun beforeTest(method: Method) {}

    override fun prepareTest(test: Any) {}

    override fun afterTest(method: Method) {
        // queryInProgress is a private static AtomicBoolean, so it is read by reflection with a
        // null receiver.
        val field = IapManager::class.java.getDeclaredField("queryInProgress").apply { isAccessible = true }
        val inProgress = field.get(null) as AtomicBoolean
        // The wait lasts at most 5 s. A query still running after that is left, and the test ends
        // anyway.
        val end = System.currentTimeMillis() + 5_000
        while (inProgress.get() && System.currentTimeMillis() < end) {
            // Idling the main looper lets the query's main-thread steps run while the test waits.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
