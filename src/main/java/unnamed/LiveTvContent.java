package unnamed;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * The "live_tv" route of the phone's main graph (PhoneNavGraph, kind 0): the Live TV screen with
 * its IPTV channel page (PhoneLiveTv.liveTv).
 */
public final class LiveTvContent implements Function4 {
    public final NavHostController navigation;
    public final Context context;
    public final MutableState state;
    public final byte kind;

    public LiveTvContent(NavHostController navigation, Context context, MutableState state, byte kind) {
        this.navigation = navigation;
        this.context = context;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
        PhoneLiveTv.liveTv(this.navigation, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
