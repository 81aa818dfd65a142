/*
 * Opens VideoPlayerActivity and YoutubePlayerActivity with Robolectric from intents that carry the
 * extras each one reads, then checks what each screen does with them. The video test drives a
 * single ActivityController through pause and stop, restart and resume, and destroy, and watches
 * the player's play-when-ready flag follow those steps. The two YouTube tests share openYoutube
 * and differ only in whether a package named com.google.android.youtube is installed in
 * Robolectric's package manager first. Without it a dialog asks for the app. With it the player
 * fragment gets the video id and plays.
 */
package com.fennelia.pam.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.fennelia.pam.R;
import com.google.android.exoplayer2.Player;
import com.google.android.youtube.player.YouTubePlayerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The full-screen players open from their intents with the extras they read. */
@RunWith(RobolectricTestRunner.class)
public class PlayerScreensTest {

    @Test
    public void videoPlayerLoopsItsClipUntilClosed() {
        // The title extra ends up in R.id.title and the url extra becomes the player's media item,
        // so the keys must match the ones the activity reads.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), VideoPlayerActivity.class)
                .putExtra("activity_video_player_extra_title", "Warm-up")
                .putExtra("activity_video_player_extra_url", "https://example.com/warmup.mp4");
        // setup() runs create, start, postCreate, resume and visible, so the player is prepared
        // and playing by the next line.
        ActivityController<VideoPlayerActivity> controller = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup();
        VideoPlayerActivity activity = controller.get();
        assertEquals("Warm-up", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        // The reference is kept and checked again after each lifecycle step below.
        Player player = activity.player;
        assertEquals("https://example.com/warmup.mp4", player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertTrue(player.getPlayWhenReady());
        // REPEAT_MODE_ONE replays the current item, which is the looping the test name refers to.
        assertEquals(Player.REPEAT_MODE_ONE, player.getRepeatMode());

        // Leaving the foreground is expected to stop playback without dropping the media item.
        controller.pause().stop();
        assertFalse(player.getPlayWhenReady());
        controller.restart().resume();
        assertTrue(player.getPlayWhenReady());

        // After destroy, the kept reference still answers and reports it will not play.
        controller.destroy();
        assertFalse(player.getPlayWhenReady());
    }

    /**
     * Idling after setup lets posted work, such as showing the dialog or starting the fragment,
     * run before callers look.
     */
    private static YoutubePlayerActivity openYoutube() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), YoutubePlayerActivity.class)
                .putExtra("youtube_id", "abc123")
                .putExtra("youtube_url", "https://www.youtube.com/watch?v=abc123");
        YoutubePlayerActivity activity = Robolectric.buildActivity(YoutubePlayerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void youtubePlayerAsksForTheYoutubeAppWhenMissing() {
        YoutubePlayerActivity activity = openYoutube();
        // The cast fails if the latest dialog is not a platform AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Get YouTube App", shadowOf(dialog).getTitle().toString());
        // The id is read from the extras even on the path where the app is missing.
        assertEquals("abc123", activity.getYoutubeId());
    }

    @Test
    public void youtubePlayerPlaysTheVideoWithTheApp() {
        // Only the package name is set. Installing it before openYoutube is what sends the
        // activity down the playing path.
        PackageInfo youtube = new PackageInfo();
        youtube.packageName = "com.google.android.youtube";
        shadowOf(ApplicationProvider.getApplicationContext().getPackageManager()).installPackage(youtube);
        YoutubePlayerActivity activity = openYoutube();
        // YouTubePlayerFragment is a platform fragment, so it is found through getFragmentManager
        // rather than the support manager.
        YouTubePlayerFragment fragment = (YouTubePlayerFragment) activity.getFragmentManager().findFragmentById(R.id.youtube_player_fragment);
        assertEquals("abc123", fragment.getVideoId());
        assertTrue(fragment.isPlaying());
    }
}
