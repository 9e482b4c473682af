package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * The "downloads" route of the phone's main graph (PhoneNavGraph), a body without captures (the
 * graph names it EmptyContent.INSTANCE; that name is the downloads list's empty state, in
 * DownloadsUiParts). It shows the downloads screen (DownloadsUi.DownloadsScreen, as the TV's
 * FlavorDownloads.DownloadsPage), through PhoneRouteScreens.downloads.
 */
public final class DownloadsRouteContent implements Function4 {
    public static final DownloadsRouteContent INSTANCE = new DownloadsRouteContent();

    @Override
    public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
        PhoneRouteScreens.downloads((Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
