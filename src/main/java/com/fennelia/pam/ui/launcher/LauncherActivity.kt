/*
 * Shows the splash layout, fetches the app config in the background and, separately, opens
 * MainActivity after 1.5 seconds and then finishes itself. The two coroutines are not joined, so
 * navigation never waits for the config fetch. The status bar color and system UI flags are
 * supplied to BaseActivity through overrides.
 */
package com.fennelia.pam.ui.launcher

import android.content.Intent
import android.os.Bundle
import app.common.BaseActivity
import com.fennelia.pam.R
import com.fennelia.pam.ui.common.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.launcher.FetchAppConfigCoroutine

class LauncherActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_launcher)

        GlobalScope.launch {
            FetchAppConfigCoroutine().fetchAppConfig()
        }

        // Opens the main screen once the splash delay has passed
        CoroutineScope(Dispatchers.IO).launch {
            // delay suspends the coroutine instead of blocking an IO thread.
            delay(1500L)
            // Starting an activity and finishing must run on the main thread, hence the switch.
            withContext(Dispatchers.Main) {
                startActivity(Intent(this@LauncherActivity, MainActivity::class.java))
                finish()
            }
        }
    }

    override fun getStatusBarColorRes(): Int {
        return R.color.blog_main
    }

    override fun getSystemUiVisibility(): Int {
        return 0
    }
}
