/*
 * Renders one navigation destination's screen from the four arguments a NavHost composable
 * receives: scope, back stack entry, composer and changed flags. Kind 0 shows the create screen
 * without reading the entry. Any other kind reads the profileId argument from the entry and shows
 * the editor for it.
 */
package unnamed;

import com.norteren.doevstream.tablet.ui.profile.ProfileSelectorViewModel;

import android.os.Bundle;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

/**
 * The profile selector host's other routes, chosen by kind: 0 is "profile_create", 1 is
 * "profile_edit/{profileId}". Both go back to the selector when done.
 */
public final class ProfileRoute implements Function4 {
    public final ProfileSelectorViewModel viewModel;
    public final NavHostController navigation;
    public final byte kind;

    public ProfileRoute(ProfileSelectorViewModel viewModel, NavHostController navigation, byte kind) {
        this.viewModel = viewModel;
        this.navigation = navigation;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
        NavHostController navigation = this.navigation;
        // A new lambda is built on every invoke. It pops the back stack of the controller this
        // route was constructed with.
        Function0 onDone = () -> {
            navigation.popBackStack();
            return Unit.INSTANCE;
        };
        // Only 0 selects the create screen, so every nonzero kind, not only 1, takes the edit
        // path.
        if (this.kind == 0) {
            ProfileScreens.screen(this.viewModel, onDone, (Composer) composer, 0);
            return Unit.INSTANCE;
        }
        Bundle arguments = ((NavBackStackEntry) entry).getArguments();
        String profileId = arguments != null ? arguments.getString("profileId") : null;
        // With no profileId argument the route renders nothing.
        if (profileId != null) {
            ProfileScreens.edit(profileId, this.viewModel, onDone, (Composer) composer, 0);
        }
        return Unit.INSTANCE;
    }
}
