/*
 * Media3 session service that hands its mediaSession to connecting controllers and ties its
 * lifetime to a coroutine scope. onCreate launches a suspend block, given this service, on a scope
 * backed by a SupervisorJob and the main-immediate dispatcher. onDestroy cancels the scope, then
 * removes and releases the session. When the task is removed, the service stops itself unless a
 * player is set to play.
 */
package com.norteren.doevstream.core.ui.playback;

import android.content.Intent;

import androidx.media3.common.Player;
import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionService;

import unnamed.SwitchingSuspendLambda;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class BackgroundPlaybackService extends MediaSessionService {
    public MediaSession mediaSession;

    public final CoroutineScope serviceScope;

    public BackgroundPlaybackService() {
        // With a SupervisorJob, a failing child coroutine does not cancel the other coroutines in
        // the scope. The main-immediate dispatcher runs launched work on the main thread without
        // re-posting when it is already there.
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        serviceScope = CoroutineScopeKt.CoroutineScope(CoroutineContext.DefaultImpls.plus(job, Dispatchers.getMain().getImmediate()));
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        SwitchingSuspendLambda block = new SwitchingSuspendLambda((byte) 4, null, this);
        BuildersKt.launch(serviceScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    @Override
    public final MediaSession onGetSession(MediaSession.ControllerInfo controllerInfo) {
        // Returns the field as it stands, so a controller asking before it is assigned gets null.
        return mediaSession;
    }

    @Override
    public final void onDestroy() {
        // Cancels launched work before the session is torn down, so that work does not run against
        // a released session.
        CoroutineScopeKt.cancel(serviceScope, null);
        MediaSession mediaSession = this.mediaSession;
        if (mediaSession != null) {
            // Detached from the service before release.
            removeSession(mediaSession);
            mediaSession.release();
        }
        this.mediaSession = null;
        super.onDestroy();
    }

    @Override
    public final void onTaskRemoved(Intent rootIntent) {
        MediaSession mediaSession = this.mediaSession;
        // With no session there is no player, so the check below stops the service.
        Player player = mediaSession != null ? mediaSession.getPlayer() : null;

        // Stop the service unless the player is set to play.
        if (player == null || !player.getPlayWhenReady()) {
            stopSelf();
        }
    }
}
