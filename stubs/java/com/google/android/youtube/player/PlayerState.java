// Stand-in for the YouTube Android Player API's internal player (not served): the state behind a YouTubePlayer.
package com.google.android.youtube.player;

import android.os.Handler;
import android.os.Looper;

/** Keeps the cued video id and whether it plays; reports loading and start to the listener. */
final class PlayerState implements YouTubePlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String videoId;
    private boolean playing;
    private PlayerStateChangeListener listener;

    String getVideoId() {
        return videoId;
    }

    @Override
    public void loadVideo(String id) {
        videoId = id;
        // Nothing plays here until play(); YouTubePlayer.loadVideo plays the video once loaded.
        playing = false;
        handler.post(() -> {
            if (listener == null) return;
            listener.onLoading();
            if (id == null || id.isEmpty()) {
                listener.onError(ErrorReason.NOT_PLAYABLE);
            } else {
                listener.onLoaded(id);
            }
        });
    }

    @Override
    public void play() {
        if (videoId == null) return;
        boolean wasPlaying = playing;
        playing = true;
        if (!wasPlaying && listener != null) listener.onVideoStarted();
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public void setPlayerStateChangeListener(PlayerStateChangeListener l) {
        listener = l;
    }

}
