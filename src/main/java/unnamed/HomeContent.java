package unnamed;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * The "home" route of the phone's main graph (PhoneNavGraph). Its screen, the phone home
 * (HomeScreens.homeContent, which ComposableLambda2 case 12 calls with the home view model's state
 * and the MoviesShowsProvider), is in no file of the first commit, so the route renders nothing.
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
        return Unit.INSTANCE;
    }
}
