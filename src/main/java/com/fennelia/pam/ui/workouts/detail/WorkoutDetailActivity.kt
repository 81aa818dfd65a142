/*
 * Plays one YouTube video whose id comes from the launching intent's "content_id" extra. onCreate
 * reads the id and initializes the layout's YouTubePlayerFragment with developerKey, using the
 * activity as the listener. On success, a new player loads the video and a PlaybackEventListener
 * starts it once it has loaded, while a restored player simply resumes. The three service errors
 * listed show the library's error dialog, and its result comes back through onActivityResult with
 * request code 19348, which retries initialization. Any other failure shows a toast.
 */
package com.fennelia.pam.ui.workouts.detail

import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.widget.Toast
import app.common.BaseActivity
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerFragment
import com.google.android.youtube.player.YouTubePlayerView
import com.fennelia.pam.R
import java.nio.charset.Charset

class WorkoutDetailActivity : BaseActivity(), YouTubePlayer.OnInitializedListener
{
    var  contentId:String?= null
    lateinit var myYouTubePlayerFragment:YouTubePlayerFragment

    override fun onInitializationFailure(provider: YouTubePlayer.Provider, result: YouTubeInitializationResult?)
    {
        if (result == YouTubeInitializationResult.SERVICE_MISSING || result == YouTubeInitializationResult.SERVICE_DISABLED || result == YouTubeInitializationResult.SERVICE_VERSION_UPDATE_REQUIRED)
        {
            // The non-null assertion cannot fail here, because result equals one of three non-null
            // constants.
            result!!.getErrorDialog(this, 19348).show()
        }
        else{
            Toast.makeText(this, getString(R.string.error_youtube_player, result.toString()),
                    Toast.LENGTH_LONG).show()
        }
    }

    override fun onInitializationSuccess(provider: YouTubePlayer.Provider, player: YouTubePlayer?, wasRestored: Boolean)
    {
        // A restored player keeps its previous video, so only a new player needs loadVideo and the
        // listener.
        if (!wasRestored)
        {
            player?.loadVideo(contentId)
            player?.setPlayerStateChangeListener(PlaybackEventListener(player))
        }
        else
        {
            player?.play()
        }
    }

    class PlaybackEventListener(private val player: YouTubePlayer) : YouTubePlayer.PlayerStateChangeListener
    {
        override fun onLoading() {

        }

        // Starts playback automatically as soon as the requested video has loaded. The other
        // callbacks do nothing.
        override fun onLoaded(s: String?) {
            player.play()
        }

        override fun onAdStarted() {

        }

        override fun onVideoStarted() {

        }

        override fun onVideoEnded() {

        }

        override fun onError(error: YouTubePlayer.ErrorReason?) {

        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    {
        super.onActivityResult(requestCode, resultCode, data)
        // Back from the YouTube app error dialog: retry initializing the player
        if (requestCode == 19348)
        {
            val playerView = findViewById<View>(R.id.youtube_player_fragment) as YouTubePlayerView
            playerView.initialize(developerKey, this)
        }
    }

    // Decoded from the Base64 constant as UTF-8 on every access. Both initialize calls use it.
    val developerKey: String
        get() {
            val encodedKey = "QUl6YVN5Qi1aU094dW1fSW9ZLXVHQXZpU1pWdzlWdWV2dWRYbUVR"
            return String(Base64.decode(encodedKey, Base64.DEFAULT),
                    Charset.forName("UTF-8"))
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_youtube_player)
        contentId = this.intent.extras?.getString("content_id")
        myYouTubePlayerFragment = fragmentManager.findFragmentById(R.id.youtube_player_fragment) as YouTubePlayerFragment
        myYouTubePlayerFragment.initialize(developerKey, this)
    }

    override fun getStatusBarColorRes(): Int {
        return R.color.workout_main
    }

    // Zero sets no system UI flags, so the default visibility is used.
    override fun getSystemUiVisibility(): Int {
        return 0
    }
}
