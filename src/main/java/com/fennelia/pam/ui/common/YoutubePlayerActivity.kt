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

import androidx.compose.ui.platform.b0_2

import com.google.android.youtube.player.YouTubePlayerFragment
import com.google.android.youtube.player.YouTubePlayerView
import com.fennelia.pam.R

import content.PlayerStateListener

import java.util.Locale

import qb.k_2
import qb.m_2
import qb.n_2
import qb.s_2

/**
 * YouTube video player screen.
 */
class YoutubePlayerActivity : BaseActivity(), com.google.android.youtube.player.a_2.b_2 {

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

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_youtube_player)

        // Either extra may be absent. The fields then stay null, and openFallbackUrl does nothing
        // without a URL.
        intent.extras?.apply {
            youtubeId = getString("youtube_id")
            youtubeUrl = getString("youtube_url")
        }
        // The cast throws ClassCastException if youtube_player_fragment in the layout is not a
        // YouTubePlayerFragment.
        val youTubePlayerFragment =
            fragmentManager.findFragmentById(R.id.youtube_player_fragment) as YouTubePlayerFragment
        val developerKey = getDeveloperKey()
        b0_2.i(developerKey, "Developer key cannot be null or empty")
        youTubePlayerFragment.B = developerKey
        youTubePlayerFragment.C = this
        youTubePlayerFragment.a()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only results for RQ_YOUTUBE_API are handled here. Any other request code goes only to
        // the superclass.
        if (requestCode == RQ_YOUTUBE_API) {
            val youTubePlayerFragment =
                findViewById<View>(R.id.youtube_player_fragment) as YouTubePlayerView
            val developerKey = getDeveloperKey()
            b0_2.i(developerKey, "Developer key cannot be null or empty")
            youTubePlayerFragment.A.j(developerKey)
        }
    }

    /**
     * Recoverable errors show a dialog leading to the Play Store or the app settings,
     * any other error falls back to the browser.
     */
    override fun a(result: pb.b_2?) {
        // Only these three results get a recovery dialog. A null result and every other result
        // take the else branch, which shows a toast and opens the browser.
        if (result != null && (result == pb.b_2.SERVICE_MISSING || result == pb.b_2.SERVICE_DISABLED || result == pb.b_2.SERVICE_VERSION_UPDATE_REQUIRED)) {
            val dialog: AlertDialog.Builder = AlertDialog.Builder(this)
            var intent: Intent? = null
            // The else arm cannot be reached because of the outer check. The intent stays null
            // only there.
            when (result) {
                pb.b_2.SERVICE_MISSING, pb.b_2.SERVICE_VERSION_UPDATE_REQUIRED -> {
                    val packageName = s_2.a(this)
                    intent = Intent(Intent.ACTION_VIEW)
                    intent.data =
                        s_2.a.buildUpon().appendQueryParameter("id", packageName).build()
                    // Setting the package to com.android.vending routes the view intent to the
                    // Play Store app.
                    intent.setPackage("com.android.vending")
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET)
                }
                pb.b_2.SERVICE_DISABLED -> {
                    val uri = Uri.fromParts("package", s_2.a(this), null)
                    intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    intent.data = uri
                }
                else -> {}
            }
            val onClickListener: DialogInterface.OnClickListener =
                pb.b_2.b_3(this, intent)
            // Falls back to the default locale when resources or configuration is null.
            val locale = resources?.configuration?.locale ?: Locale.getDefault()

            // English defaults. The keys must match the ones read below, because a missing key
            // yields a null title, message or button label.
            val resource = hashMapOf(Pair("error_initializing_player", "An error occurred while initializing the YouTube player."), Pair("get_youtube_app_title", "Get YouTube App"), Pair("get_youtube_app_text", "This app won't run without the YouTube App, which is missing from your device"), Pair("get_youtube_app_action", "Get YouTube App"), Pair("enable_youtube_app_title", "Enable YouTube App"), Pair("enable_youtube_app_text", "This app won't work unless you enable the YouTube App."), Pair("enable_youtube_app_action", "Enable YouTube App"), Pair("update_youtube_app_title", "Update YouTube App"), Pair("update_youtube_app_text", "This app won't work unless you update the YouTube App."), Pair("update_youtube_app_action", "Update YouTube App"))

            // The language-only call runs before the language_country call, for example "de" and
            // then "de_AT".
            ac.c_2.b(locale.language, resource)

            ac.c_2.b(locale.language.toString() + "_" + locale.country.toString(), resource)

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

            // Uses identity comparison on the enum. The throwing else arm cannot be reached, given
            // the outer condition.
            when {
                result === pb.b_2.SERVICE_MISSING -> {
                    dialog.setTitle(getYoutubeAppTitleString)
                        .setMessage(getYoutubeAppTextString)
                        .setPositiveButton(getYoutubeAppActionString, onClickListener)
                }
                result === pb.b_2.SERVICE_DISABLED -> {
                    dialog.setTitle(enableYoutubeAppTitleString)
                        .setMessage(enableYoutubeAppTextString)
                        .setPositiveButton(enableYoutubeAppActionString, onClickListener)
                }
                result === pb.b_2.SERVICE_VERSION_UPDATE_REQUIRED -> {
                    dialog.setTitle(updateYoutubeAppTitleString)
                        .setMessage(updateYoutubeAppTextString)
                        .setPositiveButton(updateYoutubeAppActionString, onClickListener)
                }
                else -> {
                    throw IllegalArgumentException("Unexpected errorReason: ${result.name}")
                }
            }
            dialog.create().show()
        } else {
            // A null result is formatted as "null", because of Kotlin's nullable toString.
            val error = getString(R.string.error_youtube_player, result.toString())
            Toast.makeText(this, error, Toast.LENGTH_LONG).show()
            openFallbackUrl()
        }
    }

    /**
     * Open the video url in an external browser if it exists.
     */
    fun openFallbackUrl() {
        // urlOpened makes the browser open, and the activity finish, at most once, even if errors
        // repeat.
        if (!urlOpened && !youtubeUrl.isNullOrEmpty()) {
            urlOpened = true
            // Uri.parse does not validate the URL. startActivity throws ActivityNotFoundException
            // if no app can handle it.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(youtubeUrl)))
            finish()
        }
    }

    override fun l(player: n_2?, wasRestored: Boolean) {
        // On a fresh initialization, the video id is passed and a state listener is attached. A
        // restored player only gets player.b.a(). Every RemoteException is rethrown wrapped in
        // k_2.
        if (!wasRestored) {
            if (player != null) {
                try {
                    player.b.j(youtubeId)
                } catch (e: RemoteException) {
                    throw k_2(e)
                }
            }
            if (player != null) {
                val listener = PlayerStateListener(player, this)
                try {
                    player.b.O(m_2(listener))
                } catch (e: RemoteException) {
                    throw k_2(e)
                }
            }
        } else if (player != null) {
            try {
                player.b.a()
            } catch (e: RemoteException) {
                throw k_2(e)
            }
        }
    }

    override fun onPreLoad() {}

    override fun getThemeColorRes(): Int {
        return R.color.workout_main
    }

    companion object {

        const val UNSET_VALUE = 0

        /**
         * Compared only in onActivityResult. It must differ from any other request code this
         * activity uses.
         */
        private const val RQ_YOUTUBE_API = 19348

        @JvmStatic
        fun getDeveloperKey(): String {
            return String(
                Base64.decode("QUl6YVN5Qi1aU094dW1fSW9ZLXVHQXZpU1pWdzlWdWV2dWRYbUVR", 0),
                charset("UTF-8")
            )
        }

    }

}
