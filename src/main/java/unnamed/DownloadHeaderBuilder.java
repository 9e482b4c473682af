/*
 * Fills a lazy list scope with the rows of one download's detail view: a header row, an optional
 * description row, then a header row for each season followed by one row per episode. It runs as a
 * Function1 whose single argument is the LazyListScope, and it returns Unit. The expanded flag and
 * scale captured at construction reach the content lambda of each row, and the seasons map
 * supplies season numbers and episode lists.
 */
package unnamed;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.foundation.lazy.LazyListScope;
import com.norteren.doevstream.feature.downloads.data.DownloadEntity;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DownloadHeaderBuilder implements Function1 {
    public final boolean expanded;
    public final DownloadEntity download;
    public final Function0 actions;
    public final Map labels;
    public final DownloadCallbacks resources;
    public final float scale;
    public final TreeMap seasons;
    public final DownloadSectionItem style;

    public DownloadHeaderBuilder(DownloadEntity download, TreeMap seasons, boolean expanded, DownloadSectionItem style, Function0 actions, float scale, Map labels, DownloadCallbacks resources) {
        this.download = download;
        this.seasons = seasons;
        this.expanded = expanded;
        this.style = style;
        this.actions = actions;
        this.scale = scale;
        this.labels = labels;
        this.resources = resources;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope itemsScope = (LazyListScope) obj;
        boolean isExpanded = this.expanded;
        float itemScale = this.scale;
        DownloadEntity downloadEntity = this.download;
        itemsScope.item("head", null, (Function3) new ComposableLambdaImpl(955842184, true, new DownloadItemContent(isExpanded, this.style, downloadEntity, this.actions, (byte) 0)));
        String description = downloadEntity.getDescription();
        // The description row is added only when the download has a description; a null
        // description leaves no desc key in the list.
        if (description != null) {
            itemsScope.item("desc", null, (Function3) new ComposableLambdaImpl(1297072040, true, new DescriptionContent(description, itemScale)));
        }
        // TreeMap iterates in ascending key order, and the keys are Integers, so seasons appear
        // numerically sorted, for example 1, 2, 10 rather than 1, 10, 2.
        for (Map.Entry entry : (Set<Map.Entry>) this.seasons.entrySet()) {
            Integer seasonNumber = (Integer) entry.getKey();
            List episodes = (List) entry.getValue();
            // Keys such as season3 are unique per season number and cannot clash with the head and
            // desc keys.
            String seasonKey = "season" + seasonNumber;
            itemsScope.item(seasonKey, null, (Function3) new ComposableLambdaImpl(1188985997, true, new SeasonHeaderContent(seasonNumber, isExpanded, itemScale)));
            itemsScope.items(episodes.size(), new IndexedKeyLambda(new EntityRowMapper((byte) 7), episodes, (byte) 13), new ContentTypeLambda(episodes, (byte) 6), (Function4) new ComposableLambdaImpl(802480018, true, new DownloadItemContent2(episodes, isExpanded, this.labels, downloadEntity, this.resources)));
        }
        return Unit.INSTANCE;
    }
}
