/*
 * Splits watched items into the episodes and movies still to post, plus the ids of skipped shows,
 * in two passes over the same list. Episodes are checked against each show's known (season,
 * episode) pairs and movies against set1, and a BackfillPlan carries the three results.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Pair;

/**
 * The app's watched-items backfill split (Trakt/history sync), moved out of the ParsingUtilsKt grab-bag (whose other
 * bodies are library copies).
 */
public final class WatchBackfillPlanner {
    private WatchBackfillPlanner() {
    }

    public static final BackfillPlan partitionChannels(List list, Set set, Map map, Set set1) {
        // Each getClass call throws a NullPointerException when its argument is null.
        list.getClass();
        set.getClass();
        map.getClass();
        set1.getClass();
        LinkedHashSet set2 = new LinkedHashSet();
        ArrayList list1 = new ArrayList();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Object o;
            Object o1 = o = iterator.next();
            WatchedItem item = (WatchedItem) o;
            boolean b = item.isMovie;
            String a = item.imdbId;
            if (b) {
                continue;
            }
            Integer season = item.season;
            if (season != null) {
                Integer episode = item.episode;
                if (episode != null) {
                    // An episode is kept unless its pair is already in its show's set. A show with
                    // no set that is listed in set is recorded as skipped, and its episode is
                    // dropped. Items lacking a season or an episode are never kept.
                    Set set3 = (Set) map.get(a);
                    if (set3 != null) {
                        if (set3.contains(new Pair(season, episode))) {
                            continue;
                        }
                    } else if (set.contains(a)) {
                        set2.add(a);
                        continue;
                    }
                    list1.add(o1);
                }
            }
        }
        ArrayList list2 = new ArrayList();
        Iterator iterator1 = list.iterator();
        while (iterator1.hasNext()) {
            Object o;
            Object o1 = o = iterator1.next();
            WatchedItem item = (WatchedItem) o;
            // Movies whose id is already in set1 are left out.
            if (item.isMovie && !set1.contains(item.imdbId)) {
                list2.add(o1);
            }
        }
        return new BackfillPlan(list1, list2, set2);
    }
}
