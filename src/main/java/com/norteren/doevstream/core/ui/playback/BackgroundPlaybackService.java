package com.norteren.doevstream.core.ui.playback;

import android.content.Intent;

import androidx.media3.common.Player;
import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionService;

import unnamed.SwitchingSuspendLambda;
import unnamed.es6;
import unnamed.gt4;
import unnamed.l12;
import unnamed.nu1;
import unnamed.pj1;
import unnamed.px2;
import unnamed.ss0;
import unnamed.um7;

public final class BackgroundPlaybackService extends MediaSessionService {
    public MediaSession mediaSession;

    public final ss0 serviceScope;

    public BackgroundPlaybackService() {
        um7 job = px2.d();
        pj1 dispatcher = nu1.a;
        // Cancelled in onDestroy together with all its work.
        serviceScope = es6.F(l12.G(job, gt4.a.q));
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        SwitchingSuspendLambda block = new SwitchingSuspendLambda((byte) 4, null, this);
        // Until mediaSession is assigned, onGetSession returns null and controllers cannot
        // connect.
        es6.v0(serviceScope, null, null, block, 3);
    }

    @Override
    public final MediaSession onGetSession(MediaSession.ControllerInfo controllerInfo) {
        return mediaSession;
    }

    @Override
    public final void onDestroy() {
        // The scope is cancelled first, and the session is removed from the service before it is
        // released.
        es6.T(serviceScope, null);
        MediaSession mediaSession = this.mediaSession;
        if (mediaSession != null) {
            removeSession(mediaSession);
            mediaSession.release();
        }
        this.mediaSession = null;
        super.onDestroy();
    }

    @Override
    public final void onTaskRemoved(Intent rootIntent) {
        MediaSession mediaSession = this.mediaSession;
        Player player = mediaSession != null ? mediaSession.getPlayer() : null;

        // Stop the service unless the player is set to play.
        if (player == null || !player.getPlayWhenReady()) {
            stopSelf();
        }
    }
}
