package unnamed;

import android.net.Uri;

/**
 * The route of the phone's episode page (PhoneNavGraph's "episode?seriesId=…" pattern): a series'
 * season and episode with its texts, each encoded; a null text goes as empty. The player's result
 * and a continue-watching card (PlayerResultNavigation) and the detail's episode click
 * (StoreNavigationHandler) open it.
 */
public final class EpisodeRoute {
    private EpisodeRoute() {
    }

    public static String player(int season, int episode, String seriesId, String seriesTitle, String epTitle, String overview, String thumbnail) {
        return "episode?seriesId=" + encode(seriesId) + "&seriesTitle=" + encode(seriesTitle) + "&season=" + season
                + "&episode=" + episode + "&epTitle=" + encode(epTitle) + "&overview=" + encode(overview)
                + "&thumbnail=" + encode(thumbnail);
    }

    private static String encode(String text) {
        return Uri.encode(text != null ? text : "");
    }
}
