/*
 * One-argument callback that starts background playback for an addon request and returns a
 * disposal result. Only kind 0 is handled. If auto-play and selection are both set and a request
 * is present, it calls PlaybackServiceLauncher.startPlayback with the request's name, description
 * and logo, and an intent for the current activity when there is one. Otherwise it returns
 * DisposeResult of kind 3.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.media3.common.Player;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function1;

public final class PlaybackLauncher implements Function1 {
    /**
     * The only constructor sets this to 0; any other value would make invoke throw.
     */
    public final byte kind;
    public final Object source;
    public final Object controller;
    public final boolean autoPlay;
    public final boolean hasSelection;
    public final Object context;
    public final Object callback;

    /**
     * The argument is ignored; the result depends only on the captured fields.
     */
    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        Intent intentAddFlags = null;
        Object obj2 = this.callback;
        Object obj3 = this.context;
        boolean z = this.hasSelection;
        boolean z2 = this.autoPlay;
        Object obj4 = this.controller;
        Object obj5 = this.source;
        switch (b) {
            case 0:
                AddonPlaybackRequest addonPlaybackRequest = (AddonPlaybackRequest) obj5;
                Player liveAddonPlayer = (Player) obj4;
                Context context = (Context) obj3;
                Function1 lambda1 = (Function1) obj2;
                // If either flag is false or the request is null, playback is not started.
                if (!z2 || !z || addonPlaybackRequest == null) {
                    return new DisposeResult((byte) 3);
                }
                Player player = liveAddonPlayer;
                Activity activity = null;
                // Only an Activity context gets an intent, which points at the activity's own
                // class; other contexts pass a null intent.
                if (context instanceof Activity) {
                    activity = (Activity) context;
                }
                MutableStateFlow serviceState = PlaybackServiceLauncher.serviceState;
                String str = addonPlaybackRequest.name;
                String str2 = addonPlaybackRequest.description;
                // A blank description is passed as a null subtitle instead of blank text.
                String subtitle = StringsKt.isBlank(str2) ? null : str2;
                String str3 = addonPlaybackRequest.logoUrl;
                if (activity != null) {
                    intentAddFlags = new Intent(activity, activity.getClass()).addFlags(805437440);
                }
                // The returned PlayerDisposeResult wraps the same player that was handed to the
                // playback config.
                PlaybackServiceLauncher.startPlayback(context, new PlaybackConfig(player, true, str, subtitle, str3, lambda1, intentAddFlags));
                return new PlayerDisposeResult(player, (byte) 0);
            default:
                throw new IllegalArgumentException("kind " + b);
        }
    }

    public PlaybackLauncher(boolean z, boolean z2, AddonPlaybackRequest addonPlaybackRequest, Player liveAddonPlayer, Context context, Function1 lambda1) {
        this.kind = (byte) 0;
        this.autoPlay = z;
        this.hasSelection = z2;
        this.source = addonPlaybackRequest;
        this.controller = liveAddonPlayer;
        this.context = context;
        this.callback = lambda1;
    }
}
