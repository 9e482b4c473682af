package unnamed;

import com.norteren.doevstream.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Function chosen by variant: 0 builds the activity's picture-in-picture host, 1 is the lock
 * action (it takes the lock action down).
 */
public final class ActivityFunction implements Function0 {
    public final byte variant;
    public final MainActivity activity;

    public ActivityFunction(MainActivity activity, byte variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        if (variant == 0) {
            return new PipHost(new PipController(activity));
        }
        activity.activeProfileFlags.truthFlow.setValue(false);
        return Unit.INSTANCE;
    }
}
