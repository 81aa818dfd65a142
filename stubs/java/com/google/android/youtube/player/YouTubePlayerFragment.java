// Stand-in for com.google.android.youtube.player.YouTubePlayerFragment (YouTube Android Player API, not served).
package com.google.android.youtube.player;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** A platform fragment holding a {@link YouTubePlayerView}; initialising waits for the view. */
@SuppressWarnings("deprecation")
public class YouTubePlayerFragment extends Fragment implements YouTubePlayer.Provider {
    private YouTubePlayerView view;
    private String pendingKey;
    private YouTubePlayer.OnInitializedListener pendingListener;

    public static YouTubePlayerFragment newInstance() {
        return new YouTubePlayerFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = new YouTubePlayerView(inflater.getContext());
        if (pendingListener != null) {
            view.initialize(pendingKey, new Forwarder(this, pendingListener));
            pendingListener = null;
        }
        return view;
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        if (developerKey == null || developerKey.isEmpty()) {
            throw new IllegalArgumentException("Developer key cannot be null or empty");
        }
        if (view != null) {
            view.initialize(developerKey, new Forwarder(this, listener));
        } else {
            pendingKey = developerKey;
            pendingListener = listener;
        }
    }

    /** The cued video, or null before a player was handed out. */
    public String getVideoId() {
        return view == null ? null : view.getVideoId();
    }

    /** Whether the hosted player plays. */
    public boolean isPlaying() {
        return view != null && view.isPlaying();
    }

    /** Reports this fragment, not its view, as the provider, as the real fragment does. */
    private static final class Forwarder implements YouTubePlayer.OnInitializedListener {
        private final YouTubePlayer.Provider provider;
        private final YouTubePlayer.OnInitializedListener target;

        Forwarder(YouTubePlayer.Provider provider, YouTubePlayer.OnInitializedListener target) {
            this.provider = provider;
            this.target = target;
        }

        @Override
        public void onInitializationSuccess(YouTubePlayer.Provider p, YouTubePlayer player, boolean restored) {
            target.onInitializationSuccess(provider, player, restored);
        }

        @Override
        public void onInitializationFailure(YouTubePlayer.Provider p, YouTubeInitializationResult result) {
            target.onInitializationFailure(provider, result);
        }
    }
}
