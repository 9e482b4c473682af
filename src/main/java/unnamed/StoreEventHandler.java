/*
 * Turns a trailer request of YouTube ids, IMDb id and TMDB id into a "trailer?ids=…&imdb=…&tmdb=…"
 * route and navigates the held controller there.
 */
package unnamed;

import android.net.Uri;
import androidx.navigation.NavHostController;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;

/**
 * The detail page's trailer (kind 2, ComposeLambda3's case 2): (YouTube ids, IMDb id, TMDB id)
 * opens the trailer route.
 */
public final class StoreEventHandler implements Function3 {
    public final NavHostController store;
    public final byte kind;

    public StoreEventHandler(NavHostController store, byte kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        NavHostController navigator = this.store;
        List ids = (List) first;
        String imdbId = (String) second;
        String tmdbId = (String) third;
        // A null id list fails here with a NullPointerException, before any route is built.
        ids.getClass();
        // Joined with "|" with no limit and then encoded, so ["a","b"] becomes "a%7Cb".
        String idAll = Uri.encode(CollectionsKt.joinToString(ids, "|", "", "", -1, "...", null));
        if (imdbId == null) {
            imdbId = "";
        }
        String imdb = Uri.encode(imdbId);
        // Null ids become empty values: ids [a], IMDb null and TMDB "42" give
        // trailer?ids=a&imdb=&tmdb=42.
        String tmdb = tmdbId == null ? "" : tmdbId;
        String encodedTmdb = Uri.encode(tmdb);
        StringBuilder route = new StringBuilder("trailer?ids=").append(idAll).append("&imdb=").append(imdb).append("&tmdb=");
        route.append(encodedTmdb);
        navigator.navigate(route.toString());
        return Unit.INSTANCE;
    }
}
