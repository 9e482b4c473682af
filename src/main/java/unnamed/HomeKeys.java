/*
 * Holds the fixed kids rows and the genre list for the home screen, and builds the string keys
 * that their cached data is stored under.
 */
package unnamed;

import java.util.List;
import java.util.Locale;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class HomeKeys {
   public static final List KIDS_ROWS = CollectionsKt.listOf(new CachedRow[]{new CachedRow("movies", "Kids Movies", "movie", null),
         new CachedRow("family_movies", "Family Movies", "movie", "10751"),
         new CachedRow("shows", "Kids Shows", "series", "10762"), new CachedRow("cartoons", "Cartoons", "series", "16")});
   public static final List GENRES = CollectionsKt.listOf(new String[]{"Action", "Comedy", "Drama", "Horror", "Science Fiction",
         "Thriller", "Documentary", "Animation"});

   public static final String genreToKey(String genre) {
      // Special-cased because lowercasing alone would keep the space, giving "home_genre_science
      // fiction".
      if (Intrinsics.areEqual(genre, "Science Fiction")) {
         return "home_genre_scifi";
      }
      // Locale.ROOT keeps the keys the same whatever the device locale; "Action" becomes
      // "home_genre_action".
      String lower = genre.toLowerCase(Locale.ROOT);
      return "home_genre_".concat(lower);
   }

   public static final String buildKidsKey(CachedRow row, AgeRating age, String section) {
      // The key joins the row key, the rating constant's name and the section, and ends with
      // "_v2".
      return "home_kids_" + row.key + "_" + age.name() + "_" + section + "_v2";
   }
}
