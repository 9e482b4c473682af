/*
 * Static constants: four increasing retry delays and a fixed list of sample title strings.
 */
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

public abstract class PlaceholderCatalog {
    /**
     * Delays in milliseconds, ascending: 2, 5, 15 and 60 seconds.
     */
    public static final long[] retryDelaysMs = {2000, 5000, 15000, 60000};
    /**
     * A fixed list of 34 title strings, shared as a static list.
     */
    public static final List sampleTitles = CollectionsKt.listOf((Object[]) new String[]{"Frozen", "Moana", "Encanto", "Tangled", "Brave", "Coco", "Toy Story", "The Incredibles", "Finding Nemo", "Finding Dory", "Up", "Inside Out", "The Lion King", "Beauty and the Beast", "The Little Mermaid", "Aladdin", "Mulan", "Lilo & Stitch", "Soul", "Turning Red", "Luca", "Zootopia", "Wreck-It Ralph", "Big Hero 6", "Despicable Me", "Minions", "Shrek", "Kung Fu Panda", "How to Train Your Dragon", "Spider-Man: Into the Spider-Verse", "Ratatouille", "WALL-E", "Bolt", "Klaus"});
}
