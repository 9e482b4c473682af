package unnamed;

import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * Routes of the phone's main graph (PhoneNavGraph), chosen by kind: 0 "search", 1 "see_all", 2
 * "trailer", 3 "shows", 4 "categories". Their phone screens are in no file of the first commit
 * (of search only pieces are: the filter chips, the clear button and a call to the missing
 * SearchScreens.searchBar; see_all, trailer and categories have only their view models), so each
 * renders nothing.
 */
public final class RouteContent implements Function4 {
    public final NavHostController navigation;
    public final byte kind;

    public RouteContent(NavHostController navigation, byte kind) {
        this.navigation = navigation;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
        return Unit.INSTANCE;
    }
}
