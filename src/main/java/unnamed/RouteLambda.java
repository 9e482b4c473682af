package unnamed;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * Routes of the phone's main graph (PhoneNavGraph) on the home view model, chosen by kind: 0
 * "genre/{genreName}", 1 "my_list", 2 "movies". Their phone screens are in no file of the first
 * commit; each is the plain one of PhoneRouteScreens.
 */
public final class RouteLambda implements Function4 {
    public final HomeViewModel homeViewModel;
    public final NavHostController navigation;
    public final byte kind;

    public RouteLambda(HomeViewModel homeViewModel, NavHostController navigation, byte kind) {
        this.homeViewModel = homeViewModel;
        this.navigation = navigation;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
        Composer composerImpl = (Composer) composer;
        if (this.kind == 0) {
            PhoneRouteScreens.genre(this.navigation, this.homeViewModel, (NavBackStackEntry) entry, composerImpl, 0);
        } else if (this.kind == 1) {
            PhoneRouteScreens.myList(this.navigation, this.homeViewModel, composerImpl, 0);
        } else {
            PhoneRouteScreens.moviesOrShows(this.navigation, true, composerImpl, 0);
        }
        return Unit.INSTANCE;
    }
}
