package unnamed;

import android.content.Context;
import android.net.Uri;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Reflection;

/**
 * The "home" route of the phone's main graph (PhoneNavGraph): the phone home
 * (HomeScreens.homeContent) on the home view model's state and the route's MoviesShowsProvider,
 * under the entries to the other routes (PhoneBar).
 */
public final class HomeContent implements Function4 {
    public final NavHostController navigation;
    public final MutableState type;
    public final String text;
    public final AppPreferences preferences;
    public final Context context;
    public final HomeViewModel homeViewModel;

    public HomeContent(NavHostController navigation, MutableState type, String text, AppPreferences preferences, Context context, HomeViewModel homeViewModel) {
        this.navigation = navigation;
        this.type = type;
        this.text = text;
        this.preferences = preferences;
        this.context = context;
        this.homeViewModel = homeViewModel;
    }

    @Override
    public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The route's back-stack entry owns its view models, as hiltViewModel() inside a NavHost does.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) entry;
        ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(owner, composerImpl, 0);
        MoviesShowsProvider moviesShowsProvider = (MoviesShowsProvider) ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(MoviesShowsProvider.class), owner, null, factory, ComposeShims.defaultCreationExtras(owner), composerImpl, 0, 0);
        State uiState = SnapshotStateKt.collectAsState(homeViewModel.getUiState(), EmptyCoroutineContext.INSTANCE, composerImpl, 0, 0);
        // A card opens the title's detail route, as the player's result does (PlayerResultNavigation).
        Function2 onContentClick = (contentType, contentId) -> {
            navigation.navigate(new StringBuilder("detail?type=").append(Uri.encode((String) contentType)).append("&id=").append(Uri.encode((String) contentId)).append("&source=")
                    .append(Uri.encode("")).toString());
            return Unit.INSTANCE;
        };
        PhoneBar.home(navigation, onContentClick, (HomeUiState) uiState.getValue(), homeViewModel, moviesShowsProvider, composerImpl, 0);
        return Unit.INSTANCE;
    }
}
