// Stand-in for com.google.android.youtube.player.YouTubePlayerView (YouTube Android Player API, not served).
package com.google.android.youtube.player;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A view that hosts a player. Initialising it needs the YouTube app (the real API plays through
 * its service): without it the listener gets SERVICE_MISSING, otherwise a player.
 */
public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    static final String YOUTUBE_PACKAGE = "com.google.android.youtube";

    private PlayerState player;

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        if (developerKey == null || developerKey.isEmpty()) {
            throw new IllegalArgumentException("Developer key cannot be null or empty");
        }
        final YouTubePlayer.Provider provider = this;
        new Handler(Looper.getMainLooper()).post(() -> {
            YouTubeInitializationResult result = serviceState(getContext());
            if (result != YouTubeInitializationResult.SUCCESS) {
                listener.onInitializationFailure(provider, result);
                return;
            }
            boolean restored = player != null;
            if (player == null) player = new PlayerState();
            listener.onInitializationSuccess(provider, player, restored);
        });
    }

    /** The cued video, or null before a player was handed out. */
    public String getVideoId() {
        return player == null ? null : player.getVideoId();
    }

    /** Whether the hosted player plays. */
    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    /**
     * Only checks that the YouTube app is installed and enabled; the real API also reports
     * SERVICE_VERSION_UPDATE_REQUIRED for an outdated app.
     */
    static YouTubeInitializationResult serviceState(Context context) {
        try {
            boolean enabled = context.getPackageManager().getApplicationInfo(YOUTUBE_PACKAGE, 0).enabled;
            return enabled ? YouTubeInitializationResult.SUCCESS : YouTubeInitializationResult.SERVICE_DISABLED;
        } catch (PackageManager.NameNotFoundException e) {
            return YouTubeInitializationResult.SERVICE_MISSING;
        }
    }
}
