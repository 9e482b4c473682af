package unnamed;

import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * Routes of the phone's main graph (PhoneNavGraph) on the home view model, chosen by kind: 0
 * "genre/{genreName}", 1 "my_list", 2 "movies". Their phone screens are in no file of the first
 * commit, so each renders nothing.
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
        return Unit.INSTANCE;
    }
}
