/*
 * This is a navigation destination's content lambda. Each time it composes, it builds two
 * navigation callbacks over the captured controller and then renders ProfileScreens.profileScreen
 * with the captured view models. It does not read the scope, back-stack entry or changed-flags
 * arguments; only the composer is passed on.
 */
package unnamed;

import com.norteren.doevstream.tablet.ui.profile.ProfileSelectorViewModel;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * The "profile_selector" route of the profile selector host: the selector screen, whose add tile
 * opens "profile_create" and whose edit action opens "profile_edit/{profileId}".
 */
public final class SelectorRoute implements Function4 {
    public final ProfileSelectorViewModel viewModel;
    public final AuthViewModel3 authViewModel;
    public final NavHostController navigation;

    public SelectorRoute(ProfileSelectorViewModel viewModel, AuthViewModel3 authViewModel, NavHostController navigation) {
        this.viewModel = viewModel;
        this.authViewModel = authViewModel;
        this.navigation = navigation;
    }

    @Override
    public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
        NavHostController navigation = this.navigation;
        // These callbacks are created fresh on every invoke and are not remembered, so each
        // composition gives the screen new lambda instances.
        Function0 onAddProfile = () -> {
            navigation.navigate("profile_create");
            return Unit.INSTANCE;
        };
        Function1 onEditProfile = profileId -> {
            // The id is appended to the path as it is. A profileId of 42 navigates to
            // profile_edit/42.
            navigation.navigate("profile_edit/" + profileId);
            return Unit.INSTANCE;
        };
        // The screen is called with changed flags of 0, whatever flags this lambda received.
        ProfileScreens.profileScreen(this.viewModel, this.authViewModel, onAddProfile, onEditProfile, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
