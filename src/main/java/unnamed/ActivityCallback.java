package unnamed;

import android.content.pm.ActivityInfo;

import com.norteren.doevstream.feature.player.PlayerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The player activity's functions, chosen by kind: 0 is the initializer of its lazy ready flag
 * (a television, where playback never goes on in the background), 1 the player screen's back
 * (the played item and its outcome go back to the caller), 2 its fullscreen button (turns
 * between landscape and the sensor's orientation).
 */
public final class ActivityCallback implements Function0 {
    public final PlayerActivity activity;
    public final byte kind;

    public ActivityCallback(PlayerActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ServiceChecker.isTelevision(activity);
            case 1:
                activity.finishWithResult();
                return Unit.INSTANCE;
            default:
                activity.setRequestedOrientation(
                        activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                                ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                                : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                return Unit.INSTANCE;
        }
    }
}
