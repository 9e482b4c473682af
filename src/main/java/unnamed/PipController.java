/*
 * Manages picture-in-picture for one activity. It registers itself as a lifecycle observer, so
 * onStart and onStop register and unregister the broadcast receiver that handles the overlay
 * buttons. Each state change rebuilds the picture-in-picture parameters, meaning the aspect ratio,
 * the buttons and, from API 31, auto-enter, and pushes them to the activity; enterPip uses the
 * same parameters. Most calls do nothing when the device is a television or lacks the
 * picture-in-picture feature.
 */
package unnamed;

import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.util.Rational;

import com.norteren.doevstream.R;

import java.util.List;
import androidx.activity.ComponentActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import kotlin.Pair;
import kotlin.Result;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class PipController implements DefaultLifecycleObserver {
    public final ComponentActivity activity;
    /**
     * Null until the first setPipState; enterPip does nothing while it is null.
     */
    public PipState pipState;
    public Function1 paramsProvider;
    public final boolean pipSupported;
    /**
     * Package-qualified action: a package x.y gives x.y.PIP_ACTION. The button intents and the
     * receiver filter both use it.
     */
    public final String pipActionName;
    public final ActionReceiver actionReceiver;

    /**
     * The title string serves as both title and content description. Intents are limited to this
     * package and carry the button name in the pip_action extra. Each button needs its own request
     * code, because extras alone do not make PendingIntents distinct.
     */
    public static final RemoteAction createRemoteAction(PipController controller, String action, int iconRes, int titleRes, int requestCode) {
        Context ctx = (controller.activity);
        return new RemoteAction(Icon.createWithResource(ctx, iconRes), ctx.getString(titleRes), ctx.getString(titleRes), PendingIntent.getBroadcast(ctx, requestCode, (new Intent(controller.pipActionName)).setPackage(ctx.getPackageName()).putExtra("pip_action", action), 201326592));
    }

    public final void enterPip() {
        if (this.pipSupported && this.pipState != null) {
            Object result;
            try {
                // Any exception is caught and counted as not entered.
                result = this.activity.enterPictureInPictureMode(this.buildParams());
            } catch (Throwable e) {
                result = new Result.Failure(e);
            }

            Boolean entered = (Boolean)(result instanceof Result.Failure ? Boolean.FALSE : result);
        }

    }

    public final void enterPipOnLeave() {
        // From API 31 the auto-enter setting in the parameters takes over, so manual entry on
        // leaving happens only on older versions and only while playing.
        if (Build.VERSION.SDK_INT < 31) {
            PipState state = this.pipState;
            if (state != null && state.playing) {
                this.enterPip();
            }
        }
    }

    public final PictureInPictureParams buildParams() {
        PipState state = this.pipState;
        PictureInPictureParams.Builder builder = new PictureInPictureParams.Builder();
        int videoWidth = state != null ? state.videoWidth : 0;
        int videoHeight = state != null ? state.videoHeight : 0;
        Pair ratio;
        // A 1920x1080 video gives 1777/1000 and 3000x1000 is clamped to 2390/1000; an unknown size
        // falls back to 16:9.
        if (videoWidth > 0 && videoHeight > 0) {
            // Clamped to the aspect-ratio range picture-in-picture accepts, scaled by 1000.
            ratio = new Pair(RangesKt.coerceIn((int) ((float) videoWidth / videoHeight * 1000.0F), 419, 2390), 1000);
        } else {
            ratio = new Pair(16, 9);
        }
        int numerator = ((Number)ratio.getFirst()).intValue();
        int denominator = ((Number)ratio.getSecond()).intValue();
        builder.setAspectRatio(new Rational(numerator, denominator));
        List actions;
        if (state == null) {
            actions = CollectionsKt.emptyList();
        } else {
            RemoteAction playPauseAction = createRemoteAction(PipController.this, "play_pause", state.playing ? R.drawable.ic_pip_pause : R.drawable.ic_pip_play, state.playing ? R.string.pip_pause : R.string.pip_play, 1);
            // Channel navigation while not live shows only play/pause; live channel navigation
            // adds previous and next channel; otherwise back-10 and forward-10 buttons surround
            // play/pause.
            actions = state.hasChannelNav && !state.live ? CollectionsKt.listOf(playPauseAction) : (state.hasChannelNav ? CollectionsKt.listOf(new RemoteAction[]{createRemoteAction(PipController.this, "prev_channel", R.drawable.ic_pip_prev, R.string.pip_prev_channel, 2), playPauseAction, createRemoteAction(PipController.this, "next_channel", R.drawable.ic_pip_next, R.string.pip_next_channel, 3)}) : CollectionsKt.listOf(new RemoteAction[]{createRemoteAction(PipController.this, "back10", R.drawable.ic_pip_back10, R.string.pip_back10, 4), playPauseAction, createRemoteAction(PipController.this, "forward10", R.drawable.ic_pip_forward10, R.string.pip_forward10, 5)}));
        }

        builder.setActions(actions);
        if (Build.VERSION.SDK_INT >= 31) {
            // Auto-enter follows the playing flag and is off when there is no state.
            builder.setAutoEnterEnabled(state != null && state.playing);
            builder.setSeamlessResizeEnabled(true);
        }

        PictureInPictureParams params = builder.build();
        return params;
    }

    public final void setPipState(PipState state) {
        // Equal states are skipped, so parameters are rebuilt only on a real change; the new state
        // is kept even if the activity call fails.
        if (this.pipSupported && !Intrinsics.areEqual(state, this.pipState)) {
            this.pipState = state;

            try {
                this.activity.setPictureInPictureParams(this.buildParams());
            } catch (Throwable e) {
                // Failures are ignored.
            }
        }

    }

    @Override
    public void onStop(LifecycleOwner owner) {
        if (this.pipSupported) {
            try {
                // Errors such as unregistering a receiver that was never registered are ignored.
                this.activity.unregisterReceiver(this.actionReceiver);
            } catch (Throwable e) {
                // Failures are ignored.
            }
        }

    }

    @Override
    public void onStart(LifecycleOwner owner) {
        // Paired with onStop, so the receiver listens only while the activity is started.
        if (this.pipSupported) {
            IntentFilter filter = new IntentFilter(this.pipActionName);
            ContextCompat.registerReceiver(this.activity, this.actionReceiver, filter, 4);
        }

    }

    public PipController(ComponentActivity activity) {
        super();
        this.activity = activity;
        this.paramsProvider = action -> kotlin.Unit.INSTANCE;
        // Picture-in-picture is off on televisions and on devices without the system feature; this
        // flag gates the receiver, state and entry calls.
        boolean excluded = ServiceChecker.isTelevision(this.activity) || !this.activity.getPackageManager().hasSystemFeature("android.software.picture_in_picture");
        this.pipSupported = !excluded;
        String packageName = this.activity.getPackageName();
        this.pipActionName = packageName + ".PIP_ACTION";
        this.actionReceiver = new ActionReceiver(PipController.this, (byte)2);
        this.activity.getLifecycle().addObserver(this);
    }
}
