/*
 * Composable entry of the profile selector: it remembers a nav controller and obtains
 * ProfileSelectorViewModel and AuthViewModel3 through Hilt factories from the current
 * ViewModelStoreOwner. It then shows a NavHost whose start destination is "profile_selector" and
 * whose graph ProfileSelectorGraph builds. The whole body is a restart group, so when its scope is
 * invalidated Compose calls it again through ProfileSelectorRestart.
 */
package unnamed;

import com.norteren.doevstream.tablet.ui.profile.ProfileSelectorViewModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavHostControllerKt;
import androidx.navigation.compose.NavHostKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * The app's profile selector nav host composable, moved out of the ParsingUtilsKt grab-bag (whose other bodies are
 * library copies).
 */
public final class ProfileSelectorHost {
    private ProfileSelectorHost() {
    }

    public static final void profileSelector(Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-739766660);
        // Runs the body when the changed flags or the composer require it; otherwise
        // skipToGroupEnd keeps the previous composition.
        if (composerImpl.shouldExecute(i != 0, i & 1)) {
            NavHostController navController = NavHostControllerKt.rememberNavController(new Navigator[0], composerImpl, 0);
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl, 6);
            // With no ViewModelStoreOwner in composition, throwIllegalState throws
            // IllegalStateException with this message.
            if (owner == null) {
                Intrinsics.throwIllegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            // The names are crossed: extras holds the Hilt ViewModelProvider.Factory and factory
            // holds the CreationExtras; viewModel takes them in that order after the null key.
            ViewModelProvider.Factory extras = HiltViewModelKt.createHiltViewModelFactory(owner, composerImpl, 0);
            CreationExtras factory = ComposeShims.defaultCreationExtras(owner);
            ProfileSelectorViewModel profileViewModel = (ProfileSelectorViewModel) ViewModelKt.viewModel(
                    Reflection.getOrCreateKotlinClass(ProfileSelectorViewModel.class), owner, null, extras, factory, composerImpl, 0, 0);
            // The owner is looked up again for the auth view model; both view models are stored in
            // whatever owner LocalViewModelStoreOwner supplies, so they live as long as it does.
            ViewModelStoreOwner owner1 = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl, 6);
            if (owner1 == null) {
                Intrinsics.throwIllegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            ViewModelProvider.Factory extras1 = HiltViewModelKt.createHiltViewModelFactory(owner1, composerImpl, 0);
            CreationExtras factory1 = ComposeShims.defaultCreationExtras(owner1);
            AuthViewModel3 authViewModel = (AuthViewModel3) ViewModelKt.viewModel(
                    Reflection.getOrCreateKotlinClass(AuthViewModel3.class), owner1, null, extras1, factory1, composerImpl, 0, 0);
            // Bitwise | instead of || makes changed run for all three values, so the composer
            // records each one on every pass. Any change rebuilds the remembered
            // ProfileSelectorGraph; otherwise the stored one is reused and NavHost gets the same
            // graph builder.
            boolean z1 = composerImpl.changed(profileViewModel) | composerImpl.changed(authViewModel)
                    | composerImpl.changed(navController);
            Object o = composerImpl.rememberedValue();
            if (z1 || o == Composer.Companion.getEmpty()) {
                o = new ProfileSelectorGraph(profileViewModel, authViewModel, navController);
                composerImpl.updateRememberedValue(o);
            }
            NavHostKt.NavHost(navController, "profile_selector", null, null, null, null, null, null, null, null,
                    (Function1) o, composerImpl, 48, 0, 4092);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ProfileSelectorRestart(i));
        }
    }
}
