/*
 * Turns a chosen stream of a series episode into a launch of PlayerActivity. Each call builds a
 * fresh Intent from the four stream arguments and the series, season and episode held in the
 * fields, then starts it from the stored context. No state changes between calls, so one instance
 * can serve every stream row of an episode page.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import com.norteren.doevstream.feature.player.PlayerActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * The episode page's stream choice: (streamUrl, infoHash, title, thumbnail) starts PlayerActivity
 * for the series' episode (type "series", the series id, season, episode and episode title),
 * tagged launch_source "episode".
 */
public final class EpisodePlaybackHandler implements Function4 {
    public final AppPreferences prefs;
    public final Context context;
    public final String seriesId;
    public final String episodeTitle;
    public final int season;
    public final int episode;

    public EpisodePlaybackHandler(AppPreferences prefs, Context context, String seriesId, String episodeTitle, int season, int episode) {
        this.prefs = prefs;
        this.context = context;
        this.seriesId = seriesId;
        this.episodeTitle = episodeTitle;
        this.season = season;
        this.episode = episode;
    }

    @Override
    public final Object invoke(Object streamUrl, Object infoHash, Object title, Object thumbnail) {
        Intent intent = new Intent(this.context, PlayerActivity.class);
        intent.putExtra("landscape", true);
        intent.putExtra("type", "series");
        intent.putExtra("contentId", this.seriesId);
        intent.putExtra("title", (String) title);
        intent.putExtra("episodeTitle", this.episodeTitle);
        intent.putExtra("episodeThumbnailUrl", (String) thumbnail);
        intent.putExtra("streamUrl", (String) streamUrl);
        intent.putExtra("infoHash", (String) infoHash);
        intent.putExtra("launch_source", "episode");
        // Only positive numbers are sent. With season 0 and episode 3, the intent carries
        // "episode" 3 but no "season" key, so the player sees the season as absent.
        if (this.season > 0) {
            intent.putExtra("season", this.season);
        }
        if (this.episode > 0) {
            intent.putExtra("episode", this.episode);
        }
        this.context.startActivity(intent);
        return Unit.INSTANCE;
    }
}
