package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * The "downloads" route of the phone's main graph (PhoneNavGraph), a body without captures (the
 * graph names it EmptyContent.INSTANCE; that name is the downloads list's empty state, in
 * DownloadsUiParts). It renders nothing: what the first commit showed there is not known.
 */
public final class DownloadsRouteContent implements Function4 {
    public static final DownloadsRouteContent INSTANCE = new DownloadsRouteContent();

    @Override
    public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
        return Unit.INSTANCE;
    }
}
