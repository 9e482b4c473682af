/*
 * Renders one destination of a NavHost, picked by kind. Kind 0 builds a Hilt SearchViewModel from
 * the current ViewModelStoreOwner and shows the search bar with a remembered navigation callback.
 * Every other kind delegates to PhoneRouteScreens with the NavHostController. Only kind 1 uses the
 * back stack entry, and any kind outside 0 to 3, negatives included, renders categories.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Routes of the phone's main graph (PhoneNavGraph), chosen by kind: 0 "search", 1 "see_all", 2
 * "trailer", 3 "shows", 4 "categories". Search shows the phone search screen
 * (SearchScreens.searchBar) on the route's SearchViewModel; a result opens its detail route. The
 * other phone screens are in no file of the first commit (see_all, trailer and categories have
 * only their view models): each is the plain one of PhoneRouteScreens.
 */
public final class RouteContent implements Function4 {
    /**
     * Shared by every route; the search result callback is rebuilt only when this instance
     * changes.
     */
    public final NavHostController navigation;
    public final byte kind;

    public RouteContent(NavHostController navigation, byte kind) {
        this.navigation = navigation;
        this.kind = kind;
    }

    /**
     * scope is never read, and entry is cast only for kind 1; the result is always Unit.
     */
    @Override
    public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
        if (this.kind == 0) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl, 6);
            // Without an owner there is no store to hold the view model, so throwIllegalState
            // throws IllegalStateException here.
            if (owner == null) {
                Intrinsics.throwIllegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return Unit.INSTANCE;
            }
            ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(owner, composerImpl, 0);
            CreationExtras extras = ComposeShims.defaultCreationExtras(owner);
            // With a null key the provider returns the same SearchViewModel for this owner on each
            // recomposition.
            SearchViewModel viewModel = (SearchViewModel) ViewModelKt.viewModel(
                    Reflection.getOrCreateKotlinClass(SearchViewModel.class), owner, null, factory, extras, composerImpl, 0, 0);
            boolean navigationChanged = composerImpl.changedInstance(this.navigation);
            Object onOpenDetail = composerImpl.rememberedValue();
            if (navigationChanged || onOpenDetail == Composer.Companion.getEmpty()) {
                onOpenDetail = new SearchResultNavigation(this.navigation);
                composerImpl.updateRememberedValue(onOpenDetail);
            }
            SearchScreens.searchBar((Function2) onOpenDetail, viewModel, composerImpl, 0);
        } else if (this.kind == 1) {
            PhoneRouteScreens.seeAll(this.navigation, (NavBackStackEntry) entry, (Composer) composer, 0);
        } else if (this.kind == 2) {
            PhoneRouteScreens.trailer(this.navigation, (Composer) composer, 0);
        } else if (this.kind == 3) {
            // Passes false, where the movies route of RouteLambda passes true.
            PhoneRouteScreens.moviesOrShows(this.navigation, false, (Composer) composer, 0);
        } else {
            PhoneRouteScreens.categories(this.navigation, (Composer) composer, 0);
        }
        return Unit.INSTANCE;
    }
}
