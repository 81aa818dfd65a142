// Stand-in for ExoPlayer 2.17's com.google.android.exoplayer2.ExoPlayer (ExoPlayer is not served): the builder hands out a plain player that keeps its state.
package com.google.android.exoplayer2;

import android.content.Context;

/**
 * Builder ignores its context and returns a PlainPlayer that only stores settings, whereas the
 * library builds a player that decodes and renders media.
 */
public interface ExoPlayer extends Player {

    final class Builder {
        private boolean buildCalled;

        public Builder(Context context) {
        }

        public ExoPlayer build() {
            if (buildCalled) throw new IllegalStateException();
            buildCalled = true;
            return new PlainPlayer();
        }
    }

    /** Holds the media item, play and repeat state, and volume; calls after release are refused. */
    final class PlainPlayer implements ExoPlayer {
        private MediaItem mediaItem;
        private boolean playWhenReady;
        private int repeatMode = REPEAT_MODE_OFF;
        private float volume = 1f;
        private boolean released;

        private void checkNotReleased() {
            if (released) throw new IllegalStateException("Player is released");
        }

        @Override
        public void setMediaItem(MediaItem item) {
            checkNotReleased();
            mediaItem = item;
        }

        @Override
        public MediaItem getCurrentMediaItem() {
            return mediaItem;
        }

        @Override
        public void prepare() {
            // Loads nothing; the library's prepare starts loading the media item.
            checkNotReleased();
        }

        @Override
        public void play() {
            checkNotReleased();
            playWhenReady = true;
        }

        @Override
        public void pause() {
            checkNotReleased();
            playWhenReady = false;
        }

        @Override
        public boolean getPlayWhenReady() {
            return playWhenReady;
        }

        @Override
        public void setRepeatMode(int mode) {
            repeatMode = mode;
        }

        @Override
        public int getRepeatMode() {
            return repeatMode;
        }

        @Override
        public void setVolume(float value) {
            volume = Math.max(0f, Math.min(1f, value));
        }

        @Override
        public float getVolume() {
            return volume;
        }

        @Override
        public void stop() {
            playWhenReady = false;
        }

        @Override
        public void release() {
            playWhenReady = false;
            released = true;
        }
    }
}
