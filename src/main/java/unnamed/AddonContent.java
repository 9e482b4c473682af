package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * Routes of the phone's main graph (PhoneNavGraph), chosen by kind: 0 "addons", 1
 * "install_addon?url={url}", 2 "settings". The phone add-on screens are in no file of the first
 * commit: "addons" is the TV's add-on list (PhoneRouteScreens.addons); "settings" is the phone
 * settings screen (PhoneSettings.settings).
 */
public final class AddonContent implements Function4 {
    public final NavHostController navigation;
    public final MutableState state;
    public final byte kind;

    public AddonContent(NavHostController navigation, MutableState state, byte kind) {
        this.navigation = navigation;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
        if (this.kind == 0) {
            PhoneRouteScreens.addons(this.navigation, (Composer) composer, 0);
        } else if (this.kind == 2) {
            PhoneSettings.settings((Composer) composer, 0);
        }
        return Unit.INSTANCE;
    }
}
