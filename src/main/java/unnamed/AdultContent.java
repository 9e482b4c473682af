package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * The "adult" route of the phone's main graph (PhoneNavGraph, kind 0), on the adult catalogs of
 * CatalogBuilder. No phone screen for it is in any file of the first commit, so the route renders
 * nothing.
 */
public final class AdultContent implements Function4 {
    public final NavHostController navigation;
    public final CatalogBuilder catalogBuilder;
    public final HomeViewModel homeViewModel;
    public final MutableState state;
    public final byte kind;

    public AdultContent(NavHostController navigation, CatalogBuilder catalogBuilder, HomeViewModel homeViewModel, MutableState state, byte kind) {
        this.navigation = navigation;
        this.catalogBuilder = catalogBuilder;
        this.homeViewModel = homeViewModel;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
        return Unit.INSTANCE;
    }
}
