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
import com.norteren.doevstream.core.ui.model.ContentItem;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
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
        // A card opens the title's detail route, as the player's result does (PlayerResultNavigation); a series card
        // that carries its season and episode (a continue-watching card's id:season:episode) resumes on that
        // episode's page, as the first commit's continue-watching click does (PlayerResultNavigation step 2).
        Function2 onContentClick = (contentType, contentId) -> {
            Matcher episode = Pattern.compile("(.+):([0-9]+):([0-9]+)").matcher((String) contentId);
            if ("series".equals(contentType) && episode.matches()) {
                // The page's series title is the card's name.
                String seriesTitle = "";
                for (ContentItem card : homeViewModel.getHomeStateFlow().getValue()) {
                    if (card.getId().equals(contentId)) seriesTitle = card.getName();
                }
                navigation.navigate(EpisodeRoute.player(Integer.parseInt(episode.group(2)), Integer.parseInt(episode.group(3)), episode.group(1), seriesTitle, "", null, null));
                return Unit.INSTANCE;
            }
            navigation.navigate(new StringBuilder("detail?type=").append(Uri.encode((String) contentType)).append("&id=").append(Uri.encode((String) contentId)).append("&source=")
                    .append(Uri.encode("")).toString());
            return Unit.INSTANCE;
        };
        PhoneBar.home(navigation, onContentClick, (HomeUiState) uiState.getValue(), homeViewModel, moviesShowsProvider, composerImpl, 0);
        return Unit.INSTANCE;
    }
}
