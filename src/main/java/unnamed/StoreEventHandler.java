package unnamed;

import androidx.navigation.NavHostController;
import com.norteren.doevstream.core.network.model.Episode;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The detail page's episode click (kind 2): (seriesId, seriesTitle, episode) opens the episode
 * route with the episode's season, number, title, overview and thumbnail, each text encoded.
 */
public final class StoreEventHandler implements Function3 {
    public final NavHostController store;
    public final byte kind;

    public StoreEventHandler(NavHostController store, byte kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object seriesId, Object seriesTitle, Object item) {
        Episode episode = (Episode) item;
        String title = episode.getName() != null ? episode.getName() : episode.getTitle();
        this.store.navigate(EpisodeRoute.player(episode.getSeason(), episode.getEpisode(), (String) seriesId, (String) seriesTitle,
                title, episode.getOverview(), episode.getThumbnail()));
        return Unit.INSTANCE;
    }
}
