package unnamed;

import android.net.Uri;

import androidx.navigation.NavController;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The phone search's result click (the "search" route, RouteContent kind 0): opens the detail
 * route of the result's type and id, with no source, as the player result and continue-watching
 * clicks build it (PlayerResultNavigation).
 */
public final class SearchResultNavigation implements Function2 {
    public final NavController navController;

    public SearchResultNavigation(NavController navController) {
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object type, Object id) {
        navController.navigate(
            new StringBuilder("detail?type=").append(Uri.encode((String) type)).append("&id=").append(Uri.encode((String) id)).append("&source=")
                .append(Uri.encode("")).toString());
        return Unit.INSTANCE;
    }
}
