package unnamed;

import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Declares one route argument of the phone's main graph, chosen by kind: 20 and 21 (the
 * episode's season and episode, read with getInt) are ints defaulting to 0; 28 (the path's
 * genreName) is a string; the others (9 to 27: install_addon, see_all, detail, episode and
 * trailer, all in the query part) are strings defaulting to "", so a route built without one
 * still matches, as the TV host declares them.
 */
public final class NavArgumentFactory implements Function1 {
    public final byte kind;

    public NavArgumentFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        NavArgumentBuilder builder = (NavArgumentBuilder) arg;
        if (this.kind == 20 || this.kind == 21) {
            builder.setType(NavType.IntType);
            builder.setDefaultValue(0);
        } else if (this.kind == 28) {
            builder.setType(NavType.StringType);
        } else if (this.kind >= 9 && this.kind <= 27) {
            builder.setType(NavType.StringType);
            builder.setDefaultValue("");
        } else {
            throw new IllegalStateException("NavArgumentFactory kind " + this.kind);
        }
        return Unit.INSTANCE;
    }
}
