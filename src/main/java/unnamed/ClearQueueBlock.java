package unnamed;

import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Navigation builder blocks chosen by kind; 29 declares a route argument as a string (the
 * profile edit route's profileId).
 */
public final class ClearQueueBlock implements Function1 {
    public final byte kind;

    public ClearQueueBlock(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        if (this.kind != 29) {
            throw new IllegalStateException("ClearQueueBlock kind " + this.kind);
        }
        ((NavArgumentBuilder) arg).setType(NavType.StringType);
        return Unit.INSTANCE;
    }
}
