/*
 * Sets up process-wide services when the app starts and keeps static handles to the application
 * and its database for other code. onCreate stores the instance first, then initialises ThreeTen,
 * builds the database, configures Crashlytics and Analytics, starts both billing managers, creates
 * a notification channel on Android O and later, and registers a locale-change receiver.
 * getInstance and getAppContext work only after onCreate has run, whereas get returns null before
 * then.
 */
package com.fennelia.pam

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.google.firebase.analytics.FirebaseAnalytics
import com.fennelia.pam.ui.launcher.LauncherActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jakewharton.threetenabp.AndroidThreeTen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.GlobalScope
import app.billing.listener.IapManager
import app.billing.listener.PurchaseAuthManager
import app.db.AppDatabase

open class PamApplication : Application() {

    // Restarts the app from the launcher when the system language changes
    private inner class LocaleChangeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The activity start is posted to the main thread through GlobalScope, so it is not
            // tied to any lifecycle.
            GlobalScope.launch(Dispatchers.Main) {
                val i = Intent(
                    context, LauncherActivity::class.java
                )
                // NEW_TASK is required because this starts an activity from the application
                // context, and CLEAR_TASK drops the existing activities so every screen is rebuilt
                // in the new language.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(i)
            }
        }
    }

    companion object {

        /**
         * Assigned once in onCreate; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var sInstance: PamApplication

        // Null until onCreate has built it; the callers test for null.
        @JvmField
        var startupHelper: AppDatabase? = null

        // The same database, under the name some callers use.
        val boxStore: AppDatabase?
            get() = startupHelper

        @JvmStatic
        fun getAppContext(): Context = getInstance().applicationContext

        /**
         * Throws if called before onCreate has assigned the instance, so code that can run earlier
         * should use get.
         */
        @JvmStatic
        fun getInstance(): PamApplication = sInstance

        // The instance, or null before onCreate has run.
        fun get(): PamApplication? = if (::sInstance.isInitialized) sInstance else null

    }

    override fun onCreate() {
        super.onCreate()
        // Assigned first, so code started by the later steps can already reach getInstance and
        // getAppContext.
        sInstance = this

        // Before the purchase state is restored, which parses its expiry date with ThreeTen.
        AndroidThreeTen.init(this)

        startupHelper = AppDatabase()

        // Crash reporting is switched on here, while analytics collection is switched off below.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

        IapManager.init(this)
        PurchaseAuthManager.init(this)

        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics.setAnalyticsCollectionEnabled(false)

        // Notification channels exist only from API 26, so older versions skip this block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = getString(R.string.firebase_notifications_channel_id)
            val channelName = getString(R.string.firebase_notifications_channel_name)
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    channelId,
                    channelName,
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            )
        }

        // The receiver is registered at runtime, so it only hears locale changes while the process
        // is alive.
        registerReceiver(
            LocaleChangeReceiver(), IntentFilter(
                Intent.ACTION_LOCALE_CHANGED
            )
        )
    }

}
