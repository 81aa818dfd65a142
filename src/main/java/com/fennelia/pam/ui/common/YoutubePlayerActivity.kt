/*
 * Plays one YouTube video chosen by intent extras, and falls back to the Play Store, the app
 * settings or a browser when the player can't start. onCreate reads youtube_id and youtube_url,
 * then initializes the player fragment with the key from getDeveloperKey, and the player library
 * answers through onInitializationSuccess or onInitializationFailure. A fresh player loads
 * youtubeId and gets a PlaybackEventListener, while a restored one resumes. A missing, disabled or
 * outdated YouTube app leads to a dialog whose button starts an activity for RQ_YOUTUBE_API, and
 * onActivityResult then retries initialization. Any other failure shows a toast and hands
 * youtubeUrl to openFallbackUrl.
 */
package com.fennelia.pam.ui.common

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import android.util.Base64
import android.view.View
import android.widget.Toast

import app.common.BaseActivity

import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerFragment
import com.google.android.youtube.player.YouTubePlayerView
import com.fennelia.pam.R
import com.fennelia.pam.ui.workouts.detail.WorkoutDetailActivity.PlaybackEventListener

import java.util.Locale

/**
 * YouTube video player screen.
 */
class YoutubePlayerActivity : BaseActivity(), YouTubePlayer.OnInitializedListener {

    /**
     * YoutubeId to display video.
     */
    var youtubeId: String? = null

    /**
     * Url of the YouTube video, opened in the browser if the player cannot be initialized.
     */
    var youtubeUrl: String? = null

    /**
     * Boolean indicating whether the fallback browser URL has been opened already.
     */
    var urlOpened = false

    /**
     * The extras must be read before initialize, because both initialization callbacks read
     * youtubeId or youtubeUrl.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_youtube_player)

        // With no extras both fields stay null, so loadVideo is passed null and openFallbackUrl
        // opens nothing.
        intent.extras?.apply {
            youtubeId = getString("youtube_id")
            youtubeUrl = getString("youtube_url")
        }
        val youTubePlayerFragment =
            fragmentManager.findFragmentById(R.id.youtube_player_fragment) as YouTubePlayerFragment
        val developerKey = getDeveloperKey()
        // Kotlin's require throws IllegalArgumentException when the key is empty, ending onCreate
        // before initialize is reached.
        require(developerKey.isNotEmpty()) { "Developer key cannot be null or empty" }
        // This activity is the OnInitializedListener, so the outcome arrives in one of the two
        // callbacks below.
        youTubePlayerFragment.initialize(developerKey, this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the dialog's button starts an activity with this request code. resultCode is not
        // checked, so initialization is retried even when the user backs out of the store or the
        // settings.
        if (requestCode == RQ_YOUTUBE_API) {
            val youTubePlayerFragment =
                findViewById<View>(R.id.youtube_player_fragment) as YouTubePlayerView
            val developerKey = getDeveloperKey()
            require(developerKey.isNotEmpty()) { "Developer key cannot be null or empty" }
            youTubePlayerFragment.initialize(developerKey, this)
        }
    }

    /**
     * Recoverable errors show a dialog leading to the Play Store or the app settings,
     * any other error falls back to the browser.
     */
    override fun onInitializationFailure(provider: YouTubePlayer.Provider, result: YouTubeInitializationResult?) {
        // Exactly three results count as recoverable. A null result or any other reason goes to
        // the toast and browser branch.
        if (result != null && (result == YouTubeInitializationResult.SERVICE_MISSING || result == YouTubeInitializationResult.SERVICE_DISABLED || result == YouTubeInitializationResult.SERVICE_VERSION_UPDATE_REQUIRED)) {
            val dialog: AlertDialog.Builder = AlertDialog.Builder(this)
            // The outer condition admits only the three results handled below, so one of the two
            // branches assigns intent before the click listener reads it.
            var intent: Intent? = null
            when (result) {
                YouTubeInitializationResult.SERVICE_MISSING, YouTubeInitializationResult.SERVICE_VERSION_UPDATE_REQUIRED -> {
                    val packageName = YOUTUBE_PACKAGE
                    intent = Intent(Intent.ACTION_VIEW)
                    intent.data =
                        Uri.parse("market://details").buildUpon().appendQueryParameter("id", packageName).build()
                    intent.setPackage("com.android.vending")
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET)
                }
                YouTubeInitializationResult.SERVICE_DISABLED -> {
                    // A package: URI with ACTION_APPLICATION_DETAILS_SETTINGS opens the YouTube
                    // app's details page, where it can be enabled.
                    val uri = Uri.fromParts("package", YOUTUBE_PACKAGE, null)
                    intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    intent.data = uri
                }
                else -> {}
            }
            val onClickListener: DialogInterface.OnClickListener =
                DialogInterface.OnClickListener { _, _ -> startActivityForResult(intent!!, RQ_YOUTUBE_API) }
            val locale = resources?.configuration?.locale ?: Locale.getDefault()

            // English dialog texts keyed by name. HashMap.get returns null for any key that is not
            // in the map.
            val resource = hashMapOf(Pair("error_initializing_player", "An error occurred while initializing the YouTube player."), Pair("get_youtube_app_title", "Get YouTube App"), Pair("get_youtube_app_text", "This app won't run without the YouTube App, which is missing from your device"), Pair("get_youtube_app_action", "Get YouTube App"), Pair("enable_youtube_app_title", "Enable YouTube App"), Pair("enable_youtube_app_text", "This app won't work unless you enable the YouTube App."), Pair("enable_youtube_app_action", "Enable YouTube App"), Pair("update_youtube_app_title", "Update YouTube App"), Pair("update_youtube_app_text", "This app won't work unless you update the YouTube App."), Pair("update_youtube_app_action", "Update YouTube App"))

            // The player library's translations for the language, then language_country, would
            // replace these here; they are not served, so the English defaults stay.

            val errorInitializingPlayerString = resource.get("error_initializing_player")
            val getYoutubeAppTitleString = resource.get("get_youtube_app_title")
            val getYoutubeAppTextString = resource.get("get_youtube_app_text")
            val getYoutubeAppActionString = resource.get("get_youtube_app_action")
            val enableYoutubeAppTitleString = resource.get("enable_youtube_app_title")
            val enableYoutubeAppTextString = resource.get("enable_youtube_app_text")
            val enableYoutubeAppActionString = resource.get("enable_youtube_app_action")
            val updateYoutubeAppTitleString = resource.get("update_youtube_app_title")
            val updateYoutubeAppTextString = resource.get("update_youtube_app_text")
            val updateYoutubeAppActionString = resource.get("update_youtube_app_action")

            // This picks the text set that matches the result. For example, SERVICE_DISABLED gives
            // the "Enable YouTube App" title, message and button.
            when {
                result === YouTubeInitializationResult.SERVICE_MISSING -> {
                    dialog.setTitle(getYoutubeAppTitleString)
                        .setMessage(getYoutubeAppTextString)
                        .setPositiveButton(getYoutubeAppActionString, onClickListener)
                }
                result === YouTubeInitializationResult.SERVICE_DISABLED -> {
                    dialog.setTitle(enableYoutubeAppTitleString)
                        .setMessage(enableYoutubeAppTextString)
                        .setPositiveButton(enableYoutubeAppActionString, onClickListener)
                }
                result === YouTubeInitializationResult.SERVICE_VERSION_UPDATE_REQUIRED -> {
                    dialog.setTitle(updateYoutubeAppTitleString)
                        .setMessage(updateYoutubeAppTextString)
                        .setPositiveButton(updateYoutubeAppActionString, onClickListener)
                }
                else -> {
                    throw IllegalArgumentException("Unexpected errorReason: ${result.name}")
                }
            }
            // Showing the dialog does not finish the activity, so the screen stays until the
            // button leads to the store or settings.
            dialog.create().show()
        } else {
            // result may be null here, and Kotlin's toString then yields "null" for the formatted
            // message.
            val error = getString(R.string.error_youtube_player, result.toString())
            Toast.makeText(this, error, Toast.LENGTH_LONG).show()
            // If there is no fallback URL, the activity stays open after the toast.
            openFallbackUrl()
        }
    }

    /**
     * Open the video url in an external browser if it exists.
     */
    fun openFallbackUrl() {
        // urlOpened stops a second browser launch if a failure is reported again, and an empty or
        // null URL opens nothing.
        if (!urlOpened && !youtubeUrl.isNullOrEmpty()) {
            urlOpened = true
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(youtubeUrl)))
            // Finishing removes this screen, so leaving the browser returns to the screen beneath
            // it instead of the failed player.
            finish()
        }
    }

    override fun onInitializationSuccess(provider: YouTubePlayer.Provider, player: YouTubePlayer?, wasRestored: Boolean) {
        // On a fresh initialization, the video id is passed and a state listener is attached. A
        // restored player only gets player.play(). Every RemoteException is rethrown wrapped in
        // k_2.
        if (!wasRestored) {
            if (player != null) {
                try {
                    // youtubeId comes straight from the extras and may be null.
                    player.loadVideo(youtubeId)
                } catch (e: RemoteException) {
                    throw IllegalStateException(e)
                }
            }
            if (player != null) {
                // The listener is built around this player instance, so it is attached only on a
                // fresh initialization.
                val listener = PlaybackEventListener(player)
                try {
                    player.setPlayerStateChangeListener(listener)
                } catch (e: RemoteException) {
                    throw IllegalStateException(e)
                }
            }
        } else if (player != null) {
            try {
                player.play()
            } catch (e: RemoteException) {
                throw IllegalStateException(e)
            }
        }
    }

    fun onPreLoad() {}

    override fun getSystemUiVisibility(): Int = 0

    override fun getStatusBarColorRes(): Int {
        return R.color.workout_main
    }

    companion object {

        const val UNSET_VALUE = 0

        /**
         * The same package name serves as the Play Store id and as the settings URI.
         */
        private const val YOUTUBE_PACKAGE = "com.google.android.youtube"

        /**
         * onActivityResult compares against this code, so it must not clash with other request
         * codes this activity uses.
         */
        private const val RQ_YOUTUBE_API = 19348

        /**
         * Decodes a fixed Base64 constant with flags 0 into a UTF-8 string on every call. onCreate
         * and onActivityResult both call it and require a non-empty result.
         */
        @JvmStatic
        fun getDeveloperKey(): String {
            return String(
                Base64.decode("QUl6YVN5Qi1aU094dW1fSW9ZLXVHQXZpU1pWdzlWdWV2dWRYbUVR", 0),
                charset("UTF-8")
            )
        }

    }

}
