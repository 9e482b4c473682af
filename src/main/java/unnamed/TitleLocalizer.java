/*
 * Turns English row, genre and category titles, and runtime strings, into localized text during
 * Compose composition. localizeTitle first looks the exact title up in a fixed table of string
 * resources. If that fails it tries the "<name> Top 10" pattern, and otherwise it returns the
 * title unchanged. localizeRuntime rewrites a "<digits> min" runtime through a localized format
 * string. Both methods open a replace group on the composer when they start and close it on every
 * return path, so group nesting stays balanced for the caller.
 */
package unnamed;

import com.norteren.doevstream.R;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Composer;
import kotlin.text.StringsKt;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

public abstract class TitleLocalizer {
    /**
     * Maps exact English titles to string resource ids. It is filled once in the static block and
     * only read by localizeTitle.
     */
    public static final Map titleResources;
    /**
     * Fallback for titles that miss the table, used by localizeTitle.
     */
    public static final Regex top10Pattern;
    /**
     * Used by localizeRuntime on the trimmed input.
     */
    public static final Regex runtimePattern;

    static {
        // Keys are exact and case-sensitive. Several spellings share one resource, so "Sci-Fi" and
        // "Science Fiction" both give the same text, as do "Reality" and "Reality-TV", and "Talk
        // Show" and "Talk-Show".
        Pair[] pairs = new Pair[]{
                new Pair("Trending Movies", Integer.valueOf(R.string.row_trending_movies)),
                new Pair("Trending TV Shows", Integer.valueOf(R.string.row_trending_shows)),
                new Pair("Popular Movies", Integer.valueOf(R.string.row_popular_movies)),
                new Pair("Popular Series", Integer.valueOf(R.string.row_popular_series)),
                new Pair("New Movies", Integer.valueOf(R.string.row_new_movies)),
                new Pair("New TV Shows", Integer.valueOf(R.string.row_new_shows)),
                new Pair("All Shows", Integer.valueOf(R.string.row_all_shows)),
                new Pair("Kids Movies", Integer.valueOf(R.string.row_kids_movies)),
                new Pair("Family Movies", Integer.valueOf(R.string.row_family_movies)),
                new Pair("Kids Shows", Integer.valueOf(R.string.row_kids_shows)),
                new Pair("Cartoons", Integer.valueOf(R.string.row_cartoons)),
                new Pair("Continue Watching", Integer.valueOf(R.string.row_continue_watching)),
                new Pair("Action", Integer.valueOf(R.string.genre_action)),
                new Pair("Adventure", Integer.valueOf(R.string.genre_adventure)),
                new Pair("Animation", Integer.valueOf(R.string.genre_animation)),
                new Pair("Comedy", Integer.valueOf(R.string.genre_comedy)),
                new Pair("Crime", Integer.valueOf(R.string.genre_crime)),
                new Pair("Documentary", Integer.valueOf(R.string.genre_documentary)),
                new Pair("Drama", Integer.valueOf(R.string.genre_drama)),
                new Pair("Family", Integer.valueOf(R.string.genre_family)),
                new Pair("Fantasy", Integer.valueOf(R.string.genre_fantasy)),
                new Pair("History", Integer.valueOf(R.string.genre_history)),
                new Pair("Horror", Integer.valueOf(R.string.genre_horror)),
                new Pair("Music", Integer.valueOf(R.string.genre_music)),
                new Pair("Mystery", Integer.valueOf(R.string.genre_mystery)),
                new Pair("Romance", Integer.valueOf(R.string.genre_romance)),
                new Pair("Science Fiction", Integer.valueOf(R.string.genre_science_fiction)),
                new Pair("Sci-Fi", Integer.valueOf(R.string.genre_science_fiction)),
                new Pair("Thriller", Integer.valueOf(R.string.genre_thriller)),
                new Pair("War", Integer.valueOf(R.string.genre_war)),
                new Pair("Western", Integer.valueOf(R.string.genre_western)),
                new Pair("Movies", Integer.valueOf(R.string.cat_movies)),
                new Pair("TV Shows", Integer.valueOf(R.string.cat_tv_shows)),
                new Pair("Live TV", Integer.valueOf(R.string.cat_live_tv)),
                new Pair("Popular", Integer.valueOf(R.string.browse_popular)),
                new Pair("New", Integer.valueOf(R.string.cat_new)),
                new Pair("Featured", Integer.valueOf(R.string.cat_featured)),
                new Pair("Biography", Integer.valueOf(R.string.genre_biography)),
                new Pair("Sport", Integer.valueOf(R.string.genre_sport)),
                new Pair("Anime", Integer.valueOf(R.string.genre_anime)),
                new Pair("Kids", Integer.valueOf(R.string.genre_kids)),
                new Pair("Reality", Integer.valueOf(R.string.genre_reality)),
                new Pair("Talk Show", Integer.valueOf(R.string.genre_talk_show)),
                new Pair("Game Show", Integer.valueOf(R.string.genre_game_show)),
                new Pair("Stand-up Comedy", Integer.valueOf(R.string.genre_standup)),
                new Pair("Superhero", Integer.valueOf(R.string.genre_superhero)),
                new Pair("Paranormal", Integer.valueOf(R.string.genre_paranormal)),
                new Pair("Cooking", Integer.valueOf(R.string.genre_cooking)),
                new Pair("Travel", Integer.valueOf(R.string.genre_travel)),
                new Pair("True Crime", Integer.valueOf(R.string.genre_true_crime)),
                new Pair("Nature", Integer.valueOf(R.string.genre_nature)),
                new Pair("Science", Integer.valueOf(R.string.genre_science)),
                new Pair("Technology", Integer.valueOf(R.string.genre_technology)),
                new Pair("Musical", Integer.valueOf(R.string.genre_musical)),
                new Pair("Short", Integer.valueOf(R.string.genre_short)),
                new Pair("Film-Noir", Integer.valueOf(R.string.genre_film_noir)),
                new Pair("Reality-TV", Integer.valueOf(R.string.genre_reality)),
                new Pair("Talk-Show", Integer.valueOf(R.string.genre_talk_show)),
                new Pair("Game-Show", Integer.valueOf(R.string.genre_game_show))
        };
        // Built once when the class loads and never changed by this class afterwards.
        titleResources = MapsKt.mapOf(pairs);

        // Must match the whole string: "Drama Top 10" puts "Drama" in group 1, but "Top 10 Drama"
        // or a trailing space does not match.
        top10Pattern = new Regex("^(.+) Top 10$");
        // Accepts digits, optional whitespace, then "min", so "95 min" and "95min" both match. "1h
        // 35min" fails and the input is returned as is.
        runtimePattern = new Regex("^(\\d+)\\s*min$");
    }

    public static final String localizeTitle(String title, Composer composer) {
        // Throws NullPointerException on a null title before any composer group is opened.
        title.getClass();

        ComposerImpl imp = (ComposerImpl) composer;
        // Outer group, closed on each of the three return paths below. The inner groups use a
        // different key per branch so Compose can tell the branches apart between recompositions.
        imp.startReplaceGroup(-371518523);

        // Only exact matches are found. A title with other casing or extra spaces misses and falls
        // through to the Top 10 pattern.
        Integer resId = (Integer) titleResources.get(title);
        if (resId != null) {
            imp.startReplaceGroup(222466620);
            String result = StringResources_androidKt.stringResource(resId.intValue(), imp, 0);
            // Closes the inner branch group first, then the outer group, keeping the nesting
            // order.
            imp.endReplaceGroup();
            imp.endReplaceGroup();
            return result;
        } else {
            // An empty group is recorded for the miss path so both outcomes leave a group with a
            // known key.
            imp.startReplaceGroup(222466619);
            imp.endReplaceGroup();

            MatchResult matchResult = top10Pattern.matchEntire(title);
            if (matchResult != null) {
                imp.startReplaceGroup(222531193);
                List groups = matchResult.getGroupValues();
                // Group 0 is the whole match and group 1 the captured prefix. The prefix is passed
                // on untranslated, so "Drama Top 10" fills the row_top10 format with "Drama".
                Object show = groups.get(1);

                String result = StringResources_androidKt.stringResource(R.string.row_top10,
                        new Object[]{show}, imp, 0);
                imp.endReplaceGroup();
                imp.endReplaceGroup();
                return result;
            } else {
                // No table hit and no pattern match: an empty branch group, then the outer group
                // closes and the original string comes back.
                imp.startReplaceGroup(222531192);
                imp.endReplaceGroup();
                imp.endReplaceGroup();
                return title;
            }
        }
    }

    /**
     * Unlike localizeTitle, this takes a ComposerImpl directly, so the cast below changes nothing.
     */
    public static final String localizeRuntime(String runtime, ComposerImpl composer) {
        ComposerImpl imp = (ComposerImpl) composer;
        imp.startReplaceGroup(1696784695);

        // Trimming lets " 95 min " match. On a miss the untrimmed input is still what is returned.
        String trimmedRuntime = StringsKt.trim((CharSequence) runtime).toString();

        MatchResult matchResult = runtimePattern.matchEntire(trimmedRuntime);
        if (matchResult != null) {
            List groups = matchResult.getGroupValues();
            String number = (String) groups.get(1);
            if (number != null) {
                // parseInt throws NumberFormatException for digit runs beyond int range, such as
                // "99999999999 min".
                Object[] args = {Integer.parseInt(number)};
                String format = StringResources_androidKt.stringResource(R.string.runtime_min, imp, 0);
                // Locale.ROOT keeps the digits the same whatever the device locale is. With a
                // format such as "%d min", 95 becomes "95 min".
                String result = String.format(Locale.ROOT, format, Arrays.copyOf(args, args.length));
                imp.endReplaceGroup();
                return result;
            }
        }
        // Reached when the trimmed text does not match. The single group is closed and the
        // original input is returned.
        imp.endReplaceGroup();
        return runtime;
    }
}
