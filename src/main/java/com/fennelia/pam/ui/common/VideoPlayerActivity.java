/*
 * Plays one video from a URL passed in the intent, with an optional title. onCreate builds an
 * ExoPlayer, attaches it to the player view with the controller hidden, loads the URL as a single
 * media item and prepares it. The lifecycle callbacks then play it on start, pause it on stop, and
 * stop and release it on destroy.
 */
package com.fennelia.pam.ui.common;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.common.BaseActivity;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.fennelia.pam.R;

import kotlin.jvm.internal.Intrinsics;

public final class VideoPlayerActivity extends BaseActivity {
    public ExoPlayer player;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        Intent intent = getIntent();
        String stringExtra = intent.getStringExtra("activity_video_player_extra_title");
        // The title extra is optional; without it the title view keeps the text from its layout.
        if (stringExtra != null) {
            ((TextView) findViewById(R.id.title)).setText(stringExtra);
        }
        String stringExtra2 = intent.getStringExtra("activity_video_player_extra_url");
        ExoPlayer.Builder exoPlayerBuilder = new ExoPlayer.Builder(this);
        this.player = exoPlayerBuilder.build();
        View findViewById = findViewById(R.id.exoplayer_view);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.exoplayer_view)");
        PlayerView playerView = (PlayerView) findViewById;
        // The shutter is shown until the first frame is drawn, so this colour fills the view while
        // the video loads.
        playerView.setShutterBackgroundColor(ContextCompat.getColor(this, R.color.recipe_secondary));
        playerView.setPlayer(this.player);
        Uri uri = Uri.parse(stringExtra2);
        MediaItem.Builder builder = new MediaItem.Builder();
        builder.setUri(uri);
        MediaItem mediaItem = builder.build();
        this.player.setMediaItem(mediaItem);
        // With the controller hidden there are no on-screen play or seek controls, so playback
        // follows only the lifecycle methods below.
        playerView.setUseController(false);
        this.player.prepare();
        // Repeat-one mode, so the clip loops.
        this.player.setRepeatMode(Player.REPEAT_MODE_ONE);
        // Playback starts in onStart, which follows every create.
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (this.player != null) {
            this.player.play();
        }
    }

    @Override
    public final void onStop() {
        if (this.player != null) {
            // Pausing instead of stopping keeps the prepared media and the playback position, so
            // play() in onStart resumes when the activity comes back.
            this.player.pause();
        }
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        if (this.player != null) {
            // Release frees the player's resources, but the field still refers to the released
            // player afterwards.
            this.player.stop();
            this.player.release();
        }
        super.onDestroy();
    }

    public final void setupViews() {
    }

    @Override
    public final int getSystemUiVisibility() {
        return 0;
    }

    @Override
    public final int getStatusBarColorRes() {
        return R.color.text_secondary;
    }
}
