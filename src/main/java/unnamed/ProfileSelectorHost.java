package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.jvm.functions.Function1;

/**
 * The app's profile selector nav host composable, moved out of the ParsingUtilsKt grab-bag (whose other bodies are
 * library copies).
 */
public final class ProfileSelectorHost {
    private ProfileSelectorHost() {
    }

    /**
     * Composable entry for the profile selector nav host. The restart scope re-invokes it with the
     * same i.
     */
    public static final void profileSelector(Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-739766660);
        // Skips all work when the composer reports nothing changed.
        if (composerImpl.shouldExecute(i != 0, i & 1)) {
            NavControllerHandle navController = NavControllers.rememberNavController(new NavigatorRef[0], composerImpl);
            ViewModelStoreOwner owner = LocalKeys.readLocal(composerImpl);
            // Each ViewModel lookup reads the owner and remembers its extras on its own, so the
            // two resolutions use separate remembered slots.
            if (owner == null) {
                Assertions.error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            StoreExtras extras = ExtrasSupport.rememberExtras(StoreOwners.extrasOf(owner), composerImpl);
            ViewModelFactoryRef factory = StoreOwners.factoryOf(owner);
            KClassFactory reflection = KClassFactories.DEFAULT;
            ProfileViewModel profileViewModel = (ProfileViewModel) ViewModelResolver.resolve(
                    reflection.classOf(ProfileViewModel.class), owner, null, extras, factory, composerImpl);
            ViewModelStoreOwner owner1 = LocalKeys.readLocal(composerImpl);
            if (owner1 == null) {
                Assertions.error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            StoreExtras extras1 = ExtrasSupport.rememberExtras(StoreOwners.extrasOf(owner1), composerImpl);
            ViewModelFactoryRef factory1 = StoreOwners.factoryOf(owner1);
            AuthViewModel3 authViewModel = (AuthViewModel3) ViewModelResolver.resolve(
                    reflection.classOf(AuthViewModel3.class), owner1, null, extras1, factory1, composerImpl);
            // Bitwise | rather than || so all three changed() calls always run. Short-circuiting
            // would skip slots and misalign later remembered values.
            boolean z1 = composerImpl.changed(profileViewModel) | composerImpl.changed(authViewModel)
                    | composerImpl.changed(navController);
            Object o = composerImpl.rememberedValue();
            // The navigation lambda is rebuilt only when an input changed or nothing is remembered
            // yet. Otherwise the same instance is reused.
            if (z1 || o == Composer.Companion.getEmpty()) {
                o = new LambdaDispatcher(profileViewModel, authViewModel, navController, (byte) 1);
                composerImpl.updateRememberedValue(o);
            }
            SerialKindType.navHost(navController, "profile_selector", null, null, null, null, null, null, null, null,
                    (Function1) o, composerImpl, 48, 4092);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new ContentKeyFunction((byte) 9, i);
        }
    }
}
