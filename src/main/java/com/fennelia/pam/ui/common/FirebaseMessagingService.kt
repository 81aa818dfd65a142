package com.fennelia.pam.ui.common

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.common.WebViewActivity
import com.google.firebase.messaging.RemoteMessage
import com.fennelia.pam.R

class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        when {
            // Check if message contains a notification payload
            remoteMessage.notification != null && !remoteMessage.data.isNullOrEmpty() -> {
                // Check extra data to open WebViewActivity
                if(remoteMessage.data["url"] != null) {
                    showNotification(remoteMessage, WebViewActivity::class.java, remoteMessage.data["url"])
                } else {
                    showNotification(remoteMessage, MainActivity::class.java, null)
                }
            }

            // Check if message contains a notification payload
            remoteMessage.notification != null -> {
                showNotification(remoteMessage, MainActivity::class.java, null)
            }

            // Check if message contains a data payload
            !remoteMessage.data.isNullOrEmpty() -> {
            }
        }
    }

    override fun onNewToken(token: String) {
    }

    fun showNotification(message: RemoteMessage, appActivity: Class<*>, url : String?) {
        // Create Intent to start when the user taps on the notification
        var intent = Intent(this, appActivity)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        if(url != null && appActivity == WebViewActivity::class.java){
            val modifiedUrl = if(url.startsWith("http://") || url.startsWith("https://")) {
                url
            } else {
                "http://$url"
            }
            // For urls the intent is replaced by a plain ACTION_VIEW, so WebViewActivity is not
            // targeted directly and the link opens in whatever handles it.
            intent = Intent(Intent.ACTION_VIEW)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            val data: Uri = Uri.parse(modifiedUrl)
            intent.data = data
        }

        // Request code 0 and FLAG_ONE_SHOT: the pending intent can be sent only once. From API 31 a
        // pending intent must state its mutability, so it is immutable.
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
        val channelId = getString(R.string.firebase_notifications_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_launcher_foreground)
            .setColor(ContextCompat.getColor(this, R.color.blog_main))
            .setContentTitle(message.notification?.title)
            .setContentText(message.notification?.body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message.notification?.body))
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // A fixed id means each new notification replaces the previous one instead of stacking.
        notificationManager.notify(18379, notificationBuilder.build())
    }
}
