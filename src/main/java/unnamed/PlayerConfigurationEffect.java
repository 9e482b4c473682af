package unnamed;

import android.content.Context;
import android.content.res.Configuration;

import com.norteren.doevstream.feature.player.PlayerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The player root's side effect (moved out of TaskRunnable, its kind 15): the activity's own
 * resources follow the localized configuration too.
 */
public final class PlayerConfigurationEffect implements Function0 {
    public final PlayerActivity target;
    public final Configuration argument;

    public PlayerConfigurationEffect(PlayerActivity activity, Configuration configuration) {
        this.target = activity;
        this.argument = configuration;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Context activity = (PlayerActivity) this.target;
        Configuration configuration = (Configuration) this.argument;
        int flags = PlayerActivity.unsetFlag;
        // The configuration is applied to the activity's resources with the current
        // display metrics.
        activity.getResources().updateConfiguration(configuration, activity.getResources().getDisplayMetrics());
        return unit;
    }
}
