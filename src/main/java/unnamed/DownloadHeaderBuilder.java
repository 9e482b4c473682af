package unnamed;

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
    public final ItemListener resources;
    public final float scale;
    public final TreeMap seasons;
    public final ItemStyle style;

    public DownloadHeaderBuilder(DownloadEntity download, TreeMap seasons, boolean expanded, ItemStyle style, Function0 actions, float scale, Map labels, ItemListener resources) {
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
        LazyItemsScope itemsScope = (LazyItemsScope) obj;
        boolean isExpanded = this.expanded;
        float itemScale = this.scale;
        DownloadEntity downloadEntity = this.download;
        // The "head" item is always added first. Item keys must stay unique within the list, and
        // the "season" prefix cannot collide with "head" or "desc".
        LazyItemsScope.addItem(itemsScope, "head", new ComposableLambda(955842184, new DownloadItemContent(isExpanded, this.style, downloadEntity, this.actions, (byte) 0), true), 2);
        String description = downloadEntity.description;
        // The description item is skipped only for null. An empty description is still added.
        if (description != null) {
            LazyItemsScope.addItem(itemsScope, "desc", new ComposableLambda(1297072040, new DescriptionContent(description, itemScale), true), 2);
        }
        // Seasons follow the TreeMap key order, which is ascending unless the map has a
        // comparator.
        for (Map.Entry entry : (Set<Map.Entry>) this.seasons.entrySet()) {
            Integer seasonNumber = (Integer) entry.getKey();
            List episodes = (List) entry.getValue();
            // For example, season 2 gets the key "season2".
            String seasonKey = "season" + seasonNumber;
            // Each season header comes directly before its episodes. The episode row count is
            // taken from episodes.size().
            LazyItemsScope.addItem(itemsScope, seasonKey, new ComposableLambda(1188985997, new SeasonHeaderContent(seasonNumber, isExpanded, itemScale), true), 2);
            ((LazyItemsBuilder) itemsScope).addItems(episodes.size(), new IndexedKeyLambda(new EntityRowMapper((byte) 7), episodes, (byte) 13), new ContentTypeLambda(episodes, (byte) 6), new ComposableLambda(802480018, new SeasonEpisodesContent(episodes, isExpanded, this.labels, downloadEntity, this.resources), true));
        }
        return Unit.INSTANCE;
    }
}
