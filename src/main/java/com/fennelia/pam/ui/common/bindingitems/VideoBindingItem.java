/*
 * Shows a video from a URL inside a list row, with a volume button tinted from a palette. Each
 * bindView builds a new ExoPlayer, attaches it to the row's player view with the controller
 * hidden, loads the URL as a single media item, sets the volume to 0 and prepares it. unbindView
 * and the onDestroy lifecycle callback both stop and release that player. The player field is
 * shared by these three methods and is replaced on every bind.
 */
package com.fennelia.pam.ui.common.bindingitems;

import android.content.Context;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.view.LayoutInflater;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.fennelia.pam.R;

import compat.ContextCompat;

import databinding.ItemVideoBinding;

import items.BindingItem;

import java.util.List;

import listeners.ClickListener;

import media.ExoPlayer;
import media.ExoPlayerBuilder;
import media.MediaItem;
import media.VolumeListener;

import mediautil.Assertions;
import mediautil.Util;

import model.ColorSource;
import model.Palette;

import runtime.Intrinsics;

import viewbinding.ViewBinding;

public final class VideoBindingItem extends BindingItem implements DefaultLifecycleObserver {
    /**
     * Source of the Palette whose colour tints the volume button at bind time.
     */
    public final ColorSource colorSource;
    public final Context context;
    public final LifecycleOwner lifecycleOwner;
    /**
     * Null until the first bind. Each bind overwrites it with a new player and nothing clears it
     * after release, so the null checks below only cover an item that was never bound.
     */
    public ExoPlayer player;
    public final String videoUrl;

    public VideoBindingItem(Context context, String str, ColorSource colorSource, LifecycleOwner lifecycleOwner) {
        this.context = context;
        this.videoUrl = str;
        this.colorSource = colorSource;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public final void c(LifecycleOwner owner) {
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        // The null checks make this callback do nothing when the item was never bound.
        ExoPlayer exoplayer = this.player;
        if (exoplayer != null) {
            exoplayer.stop();
        }
        ExoPlayer exoplayer2 = this.player;
        if (exoplayer2 != null) {
            exoplayer2.release();
        }
    }

    @Override
    public final void e(LifecycleOwner owner) {
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
    }

    @Override
    public final int getType() {
        return R.id.item_video_layout;
    }

    @Override
    public final void onRecycled() {
    }

    @Override
    public final void bindView(ViewBinding holder, List list) {
        ItemVideoBinding binding = (ItemVideoBinding) holder;
        Intrinsics.checkNotNullParameter("binding", binding);
        Intrinsics.checkNotNullParameter("payloads", list);
        this.lifecycleOwner.getLifecycle().a(this);
        // The palette built from colorSource gives the button its background tint, and the 0
        // passed next is View.VISIBLE.
        Palette palette = Palette.Companion.from(this.colorSource);
        binding.volumeButton.setBackgroundTintList(ColorStateList.valueOf(palette.color));
        binding.volumeButton.setVisibility(0);
        ExoPlayerBuilder exoPlayerBuilder = new ExoPlayerBuilder(this.context);
        // A builder may build only once. This one is new, so the check passes, and setting the
        // flag makes a second build from it fail.
        Assertions.checkState(!exoPlayerBuilder.buildCalled);
        exoPlayerBuilder.buildCalled = true;
        ExoPlayer exoplayer = new ExoPlayer(exoPlayerBuilder);
        this.player = exoplayer;
        PlayerView playerView = binding.exoplayerView;
        Intrinsics.checkNotNullExpressionValue("binding.exoplayerView", playerView);
        // The shutter colour fills the view until the first video frame is drawn.
        playerView.setShutterBackgroundColor(ContextCompat.Api23Impl.getColor(this.context, R.color.recipe_secondary));
        playerView.setPlayer(exoplayer);
        Uri uri = Uri.parse(this.videoUrl);
        MediaItem.Builder builder = new MediaItem.Builder();
        builder.uri = uri;
        MediaItem mediaItem = builder.build();
        ExoPlayer exoplayer2 = this.player;
        if (exoplayer2 != null) {
            exoplayer2.setMediaItem(mediaItem);
        }
        // Start the video muted
        ExoPlayer mutedPlayer = this.player;
        if (mutedPlayer != null) {
            mutedPlayer.verifyApplicationThread();
            // constrainValue clamps 0 into the range 0 to 1, which leaves 0, the muted volume.
            float volume = Util.constrainValue(0.0F, 0.0F, 1.0F);
            // The volume is applied only when it changes: the renderers get the new volume
            // multiplied by the audio focus manager's multiplier, and listeners receive a
            // VolumeListener carrying it.
            if (mutedPlayer.volume != volume) {
                mutedPlayer.volume = volume;
                mutedPlayer.sendRendererMessage(1, 2, mutedPlayer.audioFocusManager.volumeMultiplier * volume);
                mutedPlayer.listeners.sendEvent(22, new VolumeListener(volume));
            }
        }
        // Without the controller, the video shows no on-screen play or seek controls.
        playerView.setUseController(false);
        ExoPlayer exoplayer3 = this.player;
        if (exoplayer3 != null) {
            exoplayer3.prepare();
        }
        ExoPlayer exoplayer4 = this.player;
        if (exoplayer4 != null) {
            exoplayer4.setRepeatMode(1);
        }
        binding.volumeButton.setOnClickListener(new ClickListener(this, 3, binding));
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater layoutInflater, RecyclerView recyclerView) {
        // Inflated with attachToParent set to false, because the RecyclerView attaches row views
        // itself.
        ItemVideoBinding binding = ItemVideoBinding.inflate(layoutInflater, recyclerView, false);
        Intrinsics.checkNotNullExpressionValue("inflate(inflater, parent, false)", binding);
        return binding;
    }

    @Override
    public final void unbindView(ViewBinding holder) {
        ItemVideoBinding binding = (ItemVideoBinding) holder;
        Intrinsics.checkNotNullParameter("binding", binding);
        // Stopping and releasing here frees the player as soon as the row is unbound, without
        // waiting for the owner's onDestroy, and it happens before the base class unbinds the
        // view.
        this.lifecycleOwner.getLifecycle().c(this);
        ExoPlayer exoplayer = this.player;
        if (exoplayer != null) {
            exoplayer.stop();
        }
        ExoPlayer exoplayer2 = this.player;
        if (exoplayer2 != null) {
            exoplayer2.release();
        }
        super.unbindView(binding);
    }
}
