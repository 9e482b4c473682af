package unnamed;

import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The back action of the phone's detail (kind 1) and episode (kind 0) pages: both pop the back
 * stack, as NavigationAction's kinds 0 and 1 do.
 */
public final class PlaybackStoreCallback implements Function0 {
    public final NavHostController store;
    public final byte kind;

    public PlaybackStoreCallback(NavHostController store, byte kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.store.popBackStack();
        return Unit.INSTANCE;
    }
}
