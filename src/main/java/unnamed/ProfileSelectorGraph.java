/*
 * Builds the profile selector's navigation graph when NavHost calls it with its NavGraphBuilder,
 * registering three composable destinations: "profile_selector", "profile_create" and
 * "profile_edit/{profileId}". Each destination's content is a route object wrapped in a
 * ComposableLambdaImpl, and all three share the one view model and nav controller captured here.
 */
package unnamed;

import com.norteren.doevstream.tablet.ui.profile.ProfileSelectorViewModel;

import java.util.List;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.navigation.NamedNavArgumentKt;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavGraphBuilderKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * The profile selector nav host's graph (moved out of the LambdaDispatcher grab-bag, kind 1, whose
 * other bodies are library copies): the selector, the create screen and the edit screen.
 */
public final class ProfileSelectorGraph implements Function1 {
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Order matters: invoke casts first to ProfileSelectorViewModel, second to AuthViewModel3 and
     * third to NavHostController, so swapped arguments fail with ClassCastException when the graph
     * is built.
     */
    public ProfileSelectorGraph(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object arg) {
        Unit result = Unit.INSTANCE;
        Object second = this.second;
        Object third = this.third;
        Object first = this.first;
                ProfileSelectorViewModel viewModel = (ProfileSelectorViewModel) first;
                AuthViewModel3 authViewModel = (AuthViewModel3) second;
                NavHostController navigation = (NavHostController) third;
                final NavGraphBuilder builder = (NavGraphBuilder) arg;
                // Only the selector route is handed the auth view model; the create and edit
                // routes get the view model and controller alone.
                SelectorRoute selectorRoute = new SelectorRoute(viewModel, authViewModel, navigation);
                ComposableLambdaImpl composableLambda = new ComposableLambdaImpl(342402107, true, selectorRoute);
                NavGraphBuilderKt.composable(builder, "profile_selector", CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) composableLambda);
                // ProfileRoute serves both the create and the edit screen, told apart by its last
                // byte: 0 here, 1 for edit.
                ProfileRoute createRoute = new ProfileRoute(viewModel, navigation, (byte) 0);
                ComposableLambdaImpl composableLambda2 = new ComposableLambdaImpl(130346020, true, createRoute);
                NavGraphBuilderKt.composable(builder, "profile_create", CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null, (Function4) composableLambda2);
                // The edit route's one declared argument is profileId, the same name as the
                // {profileId} placeholder in its route pattern, so the segment of a path such as
                // profile_edit/42 is delivered under that name.
                List arguments = CollectionsKt.listOf(NamedNavArgumentKt.navArgument("profileId", new ClearQueueBlock((byte) 29)));
                ProfileRoute editRoute = new ProfileRoute(viewModel, navigation, (byte) 1);
                ComposableLambdaImpl composableLambda3 = new ComposableLambdaImpl(2007614915, true, editRoute);
                // The profileId argument list is passed only for the edit route; the other routes
                // take the defaults.
                NavGraphBuilderKt.composable(builder, "profile_edit/{profileId}", arguments, CollectionsKt.emptyList(), null, null, null, null, null, (Function4) composableLambda3);
                return result;
    }
}
