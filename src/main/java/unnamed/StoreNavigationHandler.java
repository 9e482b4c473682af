package unnamed;

import androidx.navigation.NavHostController;
import com.norteren.doevstream.core.network.model.Episode;
import com.norteren.doevstream.core.network.model.MetaFull;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The detail page's episode click: (the series' meta, episode) opens the episode route with the
 * episode's season, number, title, overview and thumbnail, each text encoded.
 */
public final class StoreNavigationHandler implements Function2 {
    public final NavHostController store;

    public StoreNavigationHandler(NavHostController store) {
        this.store = store;
    }

    @Override
    public final Object invoke(Object meta, Object item) {
        String seriesId = ((MetaFull) meta).getId();
        String seriesTitle = ((MetaFull) meta).getName();
        Episode episode = (Episode) item;
        String title = episode.getName() != null ? episode.getName() : episode.getTitle();
        this.store.navigate(EpisodeRoute.player(episode.getSeason(), episode.getEpisode(), (String) seriesId, (String) seriesTitle,
                title, episode.getOverview(), episode.getThumbnail()));
        return Unit.INSTANCE;
    }
}
