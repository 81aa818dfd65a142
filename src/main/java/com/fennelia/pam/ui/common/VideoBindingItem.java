/*
 * Shows one video, read from a URL string, inside a list item's PlayerView, and ties the player's
 * life to both the item and a LifecycleOwner. createViewHolder inflates the item_video layout;
 * bind registers the item as a lifecycle observer, builds a new player, attaches it to the view,
 * makes the URL the player's only media item and then configures it. unbind and the lifecycle
 * callback d both end in release, which tears the player down. The player field is the shared
 * state: bind writes it and release reads it, checking for null first, so calling release before
 * any bind does nothing.
 */
package com.fennelia.pam.ui.common;

import android.content.Context;
import android.media.AudioTrack;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.e_2;

import com.google.android.exoplayer2.ui.PlayerView;
import com.fennelia.pam.R;

import d.b_2;

import i2.q_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import o3.s_2;

import p8.n0_2;

import r5.d0_2;
import r5.o_2;
import r5.y;

import com.fennelia.pam.ui.common.ItemVideoBinding;

import s3.a1_2;
import s3.d_2;
import s3.e0_2;
import s3.e1_2;
import s3.i0_2;
import s3.i1_2;
import s3.k0_2;
import s3.p0_2;
import s3.q1_2;
import s3.s0_2;
import s3.u_2;

import u4.l0_2;

/**
 * Registered with the owner's lifecycle so that d can release the player; the other lifecycle
 * callbacks do nothing.
 */
public final class VideoBindingItem extends items.BaseBindingItem implements e_2 {
    public final Context context;
    public final String videoUrl;
    /**
     * Null until the first bind; each bind assigns a newly built player.
     */
    public e0_2 player;
    public final LifecycleOwner lifecycleOwner;

    public VideoBindingItem(Context context, String videoUrl, LifecycleOwner lifecycleOwner) {
        this.context = context;
        this.videoUrl = videoUrl;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public final int getLayoutId() {
        return R.id.item_video_layout;
    }

    @Override
    public final void bind(j1.a_2 viewBinding, List payloads) {
        ItemVideoBinding binding = (ItemVideoBinding) viewBinding;
        q_2.h(payloads, "payloads");
        // Removed again in unbind, so the lifecycle reaches this item only while it is bound.
        lifecycleOwner.getLifecycle().addObserver(this);

        u_2 builder = new u_2(this.context);
        r5.a_2.e(!builder.q);
        // Marks the builder as used before the player is built from it.
        builder.q = true;
        this.player = new e0_2(builder);

        PlayerView playerView = binding.exoplayerView;
        q_2.g(playerView, "binding.exoplayerView");

        Context colorContext = this.context;
        Object compatState = a0.a_2.a;
        // The shutter color comes from recipe_secondary, resolved against the item's own context.
        playerView.setShutterBackgroundColor(a0.a_2.d_2.a(colorContext, R.color.recipe_secondary));

        playerView.setPlayer(this.player);

        Uri uri = Uri.parse(this.videoUrl);
        s0_2.b_2 itemBuilder = new s0_2.b_2();
        itemBuilder.b = uri;
        s0_2 mediaItem = itemBuilder.a();

        // Replaces the player's list with the single item. The item becomes a media source, any
        // entries already in o are removed, a holder for each source is added from index 0 onward,
        // and the shuffle order is extended by the holder count, which is 1 here.
        e0_2 exoPlayer = this.player;
        if (exoPlayer != null) {
            List singletonList = Collections.singletonList(mediaItem);
            exoPlayer.t0();
            ArrayList mediaSources = new ArrayList();
            for (int i = 0; i < singletonList.size(); i++) {
                mediaSources.add(exoPlayer.q.a((s0_2) singletonList.get(i)));
            }
            exoPlayer.t0();
            exoPlayer.a0();
            exoPlayer.S();
            exoPlayer.H++;
            if (!exoPlayer.o.isEmpty()) {
                exoPlayer.i0(exoPlayer.o.size());
            }
            ArrayList holders = new ArrayList();
            for (int i = 0; i < mediaSources.size(); i++) {
                a1_2.c_2 holder = new a1_2.c_2((u4.u_2) mediaSources.get(i), exoPlayer.p);
                holders.add(holder);
                exoPlayer.o.add(i + 0, new e0_2.d_2(holder.b, holder.a.G));
            }
            l0_2 shuffleOrder = exoPlayer.M = exoPlayer.M.d(holders.size());
            i1_2 playlist = new i1_2(exoPlayer.o, shuffleOrder);
            if (!playlist.s() && -1 >= playlist.w) {
                throw new p0_2();
            }
            int startIndex = playlist.c(exoPlayer.G);
            // Long.MIN_VALUE + 1, used as the start position both in f0 and, after conversion by
            // d0_2.I, in the list update.
            long j = -9223372036854775807L;
            e1_2 state = exoPlayer.e0(exoPlayer.j0, playlist, exoPlayer.f0(playlist, startIndex, -9223372036854775807L));
            int stateCode = state.e;
            // State 1 is kept as is. Otherwise, with a start index found, the code becomes 4 when
            // the list is empty or the index is not below w, and 2 otherwise; one item with start
            // index 0 and w equal to 1 gives 2.
            if (startIndex != -1 && stateCode != 1) {
                stateCode = (playlist.s() || startIndex >= playlist.w) ? 4 : 2;
            }
            e1_2 updatedState = state.f(stateCode);
            k0_2.a_2 listUpdate = new k0_2.a_2(holders, exoPlayer.M, startIndex, d0_2.I(j), null);
            k0_2 playerCore = exoPlayer.k;
            // The list change is handed to the player core as message 17 and sent by b().
            y.a_2 message = (y.a_2) playerCore.z.f(17, listUpdate);
            message.b();
            exoPlayer.r0(updatedState, 0, 1, false, !exoPlayer.j0.b.a.equals(updatedState.b.a) && !exoPlayer.j0.a.s(), 4, exoPlayer.Z(updatedState), -1);
        }

        // No on-screen controls are shown over the video.
        playerView.setUseController(false);

        e0_2 exoPlayer2 = this.player;
        if (exoPlayer2 != null) {
            exoPlayer2.d();
        }

        e0_2 exoPlayer3 = this.player;
        if (exoPlayer3 != null) {
            exoPlayer3.z(1);
        }

        e0_2 exoPlayer4 = this.player;
        if (exoPlayer4 != null) {
            exoPlayer4.m0(true);
        }
    }


    @Override
    public final j1.a_2 createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // The binding is inflated without being attached to the parent; the list attaches the view
        // itself.
        ViewDataBinding binding = ViewDataBinding.inflateInternal(inflater, R.layout.item_video, parent, false, null);
        q_2.g(binding, "inflate(inflater, parent, false)");
        return (j1.a_2) binding;
    }

    @Override
    public final void unbind(j1.a_2 viewHolder) {
        q_2.h((ItemVideoBinding) viewHolder, "binding");
        // The observer is removed before release, so a later d callback does not reach this item
        // after it is unbound.
        lifecycleOwner.getLifecycle().removeObserver(this);
        release();
    }

    /**
     * Runs in two null-guarded passes over the same player; the field is not cleared afterwards.
     */
    public final void release() {
        e0_2 exoPlayer = this.player;
        if (exoPlayer != null) {
            exoPlayer.t0();
            exoPlayer.t0();
            exoPlayer.A.e(exoPlayer.l(), 1);
            exoPlayer.o0(null);
            p8.u_2.b_2 sharedValue = p8.u_2.t;
            exoPlayer.d0 = n0_2.w;
        }
        e0_2 exoPlayer2 = this.player;
        if (exoPlayer2 != null) {
            // The identity hash in hex labels this player in the Release log line.
            String hexString = Integer.toHexString(System.identityHashCode(exoPlayer2));
            String platformInfo = d0_2.e;
            HashSet<String> moduleNames = s3.l0_2.a;
            String moduleInfo;
            synchronized (s3.l0_2.class) {
                moduleInfo = s3.l0_2.b;
            }
            Log.i("ExoPlayerImpl", b9.d0_2.d(b_2.b(moduleInfo, b_2.b(platformInfo, b_2.b(hexString, 36))), "Release ", hexString, " [", "ExoPlayerLib/2.17.1").append("] [").append(platformInfo).append("] [").append(moduleInfo).append("]").toString());
            exoPlayer2.t0();
            // The AudioTrack held in P is released only when d0_2.a is below 21.
            if (d0_2.a < 21) {
                AudioTrack audioTrack = exoPlayer2.P;
                if (audioTrack != null) {
                    audioTrack.release();
                    exoPlayer2.P = null;
                }
            }
            exoPlayer2.z.a();
            q1_2 volumeManager = exoPlayer2.B;
            q1_2.b_2 receiver = volumeManager.e;
            // A failure to unregister is logged instead of thrown, and e is cleared either way so
            // a repeat call skips the unregister.
            if (receiver != null) {
                try {
                    volumeManager.a.unregisterReceiver(receiver);
                } catch (RuntimeException e) {
                    o_2.d("StreamVolumeManager", "Error unregistering stream volume receiver", e);
                }
                volumeManager.e = null;
            }
            exoPlayer2.C.b = false;
            exoPlayer2.D.b = false;
            d_2 component = exoPlayer2.A;
            component.c = null;
            component.a();
            k0_2 playerCore = exoPlayer2.k;
            boolean released;
            // If R is already set or thread A is not alive, the core counts as released; otherwise
            // message 7 is sent, n0 is called, and R is read again as the result.
            synchronized (playerCore) {
                if (playerCore.R || !playerCore.A.isAlive()) {
                    released = true;
                } else {
                    playerCore.z.e(7);
                    playerCore.n0(new i0_2(playerCore), playerCore.N);
                    released = playerCore.R;
                }
            }
            // Event 10 is sent on l only when the core did not report itself released.
            if (!released) {
                exoPlayer2.l.d(10, s_2.w);
            }
            exoPlayer2.l.c();
            exoPlayer2.i.a();
            exoPlayer2.t.f(exoPlayer2.r);
            // The state is set to 1, rebuilt from its own b, q is copied from s, and r is reset to
            // 0.
            e1_2 idleState = exoPlayer2.j0.f(1);
            exoPlayer2.j0 = idleState;
            e1_2 resetState = idleState.a(idleState.b);
            exoPlayer2.j0 = resetState;
            resetState.q = resetState.s;
            exoPlayer2.j0.r = 0L;
            exoPlayer2.r.a();
            exoPlayer2.j0();
            Surface surface = exoPlayer2.R;
            if (surface != null) {
                surface.release();
                exoPlayer2.R = null;
            }
            p8.u_2.b_2 sharedValue2 = p8.u_2.t;
            exoPlayer2.d0 = n0_2.w;
        }
    }

    /**
     * Empty callbacks: of the lifecycle methods, only d acts.
     */
    @Override
    public final void c(LifecycleOwner owner) {
    }

    @Override
    public final void a() {
    }

    @Override
    public final void l() {
    }

    @Override
    public final void q() {
    }

    @Override
    public final void t() {
    }

    /**
     * Releases the player while the item is still bound, for instance when the owner's lifecycle
     * calls d before unbind.
     */
    @Override
    public final void d(LifecycleOwner owner) {
        release();
    }
}
