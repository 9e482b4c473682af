package unnamed;

import com.norteren.doevstream.R;

import java.util.Arrays;
import java.util.Locale;
import java.util.Map;

/**
 * Turns English row, genre and category labels into string resources. Unknown text passes through
 * unchanged.
 */
public abstract class TitleLocalizer {
    public static final Map titleResources;
    public static final CompiledRegex top10Pattern;
    public static final CompiledRegex runtimePattern;

    static {
        // Keys must match exactly, including case. Alias spellings such as "Sci-Fi" and "Science
        // Fiction", or "Reality" and "Reality-TV", point to the same resource.
        EpisodeKey[] pairs = new EpisodeKey[]{
                new EpisodeKey("Trending Movies", Integer.valueOf(R.string.row_trending_movies)),
                new EpisodeKey("Trending TV Shows", Integer.valueOf(R.string.row_trending_shows)),
                new EpisodeKey("Popular Movies", Integer.valueOf(R.string.row_popular_movies)),
                new EpisodeKey("Popular Series", Integer.valueOf(R.string.row_popular_series)),
                new EpisodeKey("New Movies", Integer.valueOf(R.string.row_new_movies)),
                new EpisodeKey("New TV Shows", Integer.valueOf(R.string.row_new_shows)),
                new EpisodeKey("All Shows", Integer.valueOf(R.string.row_all_shows)),
                new EpisodeKey("Kids Movies", Integer.valueOf(R.string.row_kids_movies)),
                new EpisodeKey("Family Movies", Integer.valueOf(R.string.row_family_movies)),
                new EpisodeKey("Kids Shows", Integer.valueOf(R.string.row_kids_shows)),
                new EpisodeKey("Cartoons", Integer.valueOf(R.string.row_cartoons)),
                new EpisodeKey("Continue Watching", Integer.valueOf(R.string.row_continue_watching)),
                new EpisodeKey("Action", Integer.valueOf(R.string.genre_action)),
                new EpisodeKey("Adventure", Integer.valueOf(R.string.genre_adventure)),
                new EpisodeKey("Animation", Integer.valueOf(R.string.genre_animation)),
                new EpisodeKey("Comedy", Integer.valueOf(R.string.genre_comedy)),
                new EpisodeKey("Crime", Integer.valueOf(R.string.genre_crime)),
                new EpisodeKey("Documentary", Integer.valueOf(R.string.genre_documentary)),
                new EpisodeKey("Drama", Integer.valueOf(R.string.genre_drama)),
                new EpisodeKey("Family", Integer.valueOf(R.string.genre_family)),
                new EpisodeKey("Fantasy", Integer.valueOf(R.string.genre_fantasy)),
                new EpisodeKey("History", Integer.valueOf(R.string.genre_history)),
                new EpisodeKey("Horror", Integer.valueOf(R.string.genre_horror)),
                new EpisodeKey("Music", Integer.valueOf(R.string.genre_music)),
                new EpisodeKey("Mystery", Integer.valueOf(R.string.genre_mystery)),
                new EpisodeKey("Romance", Integer.valueOf(R.string.genre_romance)),
                new EpisodeKey("Science Fiction", Integer.valueOf(R.string.genre_science_fiction)),
                new EpisodeKey("Sci-Fi", Integer.valueOf(R.string.genre_science_fiction)),
                new EpisodeKey("Thriller", Integer.valueOf(R.string.genre_thriller)),
                new EpisodeKey("War", Integer.valueOf(R.string.genre_war)),
                new EpisodeKey("Western", Integer.valueOf(R.string.genre_western)),
                new EpisodeKey("Movies", Integer.valueOf(R.string.cat_movies)),
                new EpisodeKey("TV Shows", Integer.valueOf(R.string.cat_tv_shows)),
                new EpisodeKey("Live TV", Integer.valueOf(R.string.cat_live_tv)),
                new EpisodeKey("Popular", Integer.valueOf(R.string.browse_popular)),
                new EpisodeKey("New", Integer.valueOf(R.string.cat_new)),
                new EpisodeKey("Featured", Integer.valueOf(R.string.cat_featured)),
                new EpisodeKey("Biography", Integer.valueOf(R.string.genre_biography)),
                new EpisodeKey("Sport", Integer.valueOf(R.string.genre_sport)),
                new EpisodeKey("Anime", Integer.valueOf(R.string.genre_anime)),
                new EpisodeKey("Kids", Integer.valueOf(R.string.genre_kids)),
                new EpisodeKey("Reality", Integer.valueOf(R.string.genre_reality)),
                new EpisodeKey("Talk Show", Integer.valueOf(R.string.genre_talk_show)),
                new EpisodeKey("Game Show", Integer.valueOf(R.string.genre_game_show)),
                new EpisodeKey("Stand-up Comedy", Integer.valueOf(R.string.genre_standup)),
                new EpisodeKey("Superhero", Integer.valueOf(R.string.genre_superhero)),
                new EpisodeKey("Paranormal", Integer.valueOf(R.string.genre_paranormal)),
                new EpisodeKey("Cooking", Integer.valueOf(R.string.genre_cooking)),
                new EpisodeKey("Travel", Integer.valueOf(R.string.genre_travel)),
                new EpisodeKey("True Crime", Integer.valueOf(R.string.genre_true_crime)),
                new EpisodeKey("Nature", Integer.valueOf(R.string.genre_nature)),
                new EpisodeKey("Science", Integer.valueOf(R.string.genre_science)),
                new EpisodeKey("Technology", Integer.valueOf(R.string.genre_technology)),
                new EpisodeKey("Musical", Integer.valueOf(R.string.genre_musical)),
                new EpisodeKey("Short", Integer.valueOf(R.string.genre_short)),
                new EpisodeKey("Film-Noir", Integer.valueOf(R.string.genre_film_noir)),
                new EpisodeKey("Reality-TV", Integer.valueOf(R.string.genre_reality)),
                new EpisodeKey("Talk-Show", Integer.valueOf(R.string.genre_talk_show)),
                new EpisodeKey("Game-Show", Integer.valueOf(R.string.genre_game_show))
        };
        titleResources = MapBuilder2.fromPairs(pairs);

        top10Pattern = new CompiledRegex("^(.+) Top 10$");
        runtimePattern = new CompiledRegex("^(\\d+)\\s*min$");
    }

    public static final String localizeTitle(String title, Composer composer) {
        // A null title fails here with a NullPointerException.
        title.getClass();

        ComposerImpl imp = (ComposerImpl) composer;
        // Every exit path must close this outer group plus the one inner group it opened, or the
        // composer's group nesting breaks.
        imp.startGroup(-371518523);

        Integer resId = (Integer) titleResources.get(title);
        if (resId != null) {
            // Each branch opens its own group key so the composer can tell which branch ran.
            imp.startGroup(222466620);
            String result = PairUtils.stringResource(imp, resId.intValue());
            imp.endGroup(false);
            imp.endGroup(false);
            return result;
        } else {
            imp.startGroup(222466619);
            imp.endGroup(false);

            // Tried only after the exact lookup misses, so a title present in the map never
            // reaches this pattern.
            MatchResultImpl matchResult = top10Pattern.matchEntire(title);
            if (matchResult != null) {
                imp.startGroup(222531193);
                MatchGroupList groups = matchResult.groups();
                // The captured show name is passed through as-is, e.g. "Drama Top 10" supplies
                // "Drama" to row_top10 without looking it up in the map.
                Object show = groups.get(1);

                String result = PairUtils.formatString(R.string.row_top10,
                        new Object[]{show}, imp);
                imp.endGroup(false);
                imp.endGroup(false);
                return result;
            } else {
                imp.startGroup(222531192);
                imp.endGroup(false);
                imp.endGroup(false);
                return title;
            }
        }
    }

    public static final String localizeRuntime(String runtime, ComposerImpl composer) {
        ComposerImpl imp = (ComposerImpl) composer;
        imp.startGroup(1696784695);

        // Matching uses the trimmed text, but a non-matching input is returned untrimmed.
        String trimmedRuntime = StringUtils.trim(runtime).toString();

        MatchResultImpl matchResult = runtimePattern.matchEntire(trimmedRuntime);
        if (matchResult != null) {
            MatchGroupList groups = matchResult.groups();
            String number = (String) groups.get(1);
            if (number != null) {
                // Integer.parseInt throws for digit runs above 2147483647, e.g. "99999999999 min".
                Object[] args = {Integer.parseInt(number)};
                String format = PairUtils.stringResource(imp, R.string.runtime_min);
                // Locale.ROOT keeps the number's formatting independent of the device locale, e.g.
                // " 95min " yields the runtime_min text for 95.
                String result = String.format(Locale.ROOT, format, Arrays.copyOf(args, args.length));
                imp.endGroup(false);
                return result;
            }
        }
        imp.endGroup(false);
        return runtime;
    }
}
