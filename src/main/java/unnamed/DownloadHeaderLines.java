/*
 * Draws the secondary text line in a download's detail header, chosen by kind. Kind 5 takes a
 * DownloadSectionItem and shows its title with its episode count. Every other kind takes a
 * DownloadEntity and shows its year and size, followed by its download status. Both cases check
 * the composer's change flags first and skip their group when nothing needs redrawing. Both join
 * their parts with a spaced middle dot and drop missing parts.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;
import com.norteren.doevstream.R;
import com.norteren.doevstream.feature.downloads.data.DownloadEntity;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;

/**
 * The lines under a downloaded title's name in its detail header (cases 5 and 6 of the merged
 * ComposeLambda3): a show's line with its episode count (5), a movie's year and size with its
 * download status (6).
 */
public final class DownloadHeaderLines implements Function3 {
    public final byte kind;
    public final Object data;

    public DownloadHeaderLines(Object data, byte kind) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        boolean falseValue = false;
        Unit unit = Unit.INSTANCE;
        Object data = this.data;
        switch (this.kind) {
            case 5:
                final DownloadSectionItem downloadGroup = (DownloadSectionItem) data;
                ColumnScope rowScope = (ColumnScope) first;
                Composer groupComposer = (Composer) second;
                int groupFlags = ((Integer) third).intValue();
                rowScope.getClass();
                // Bits 16 and 1 are tested together, and only 16 set without the force bit 1
                // allows skipping. For example, flags 16 give 16 (may skip), flags 17 give 17
                // (runs) and flags 0 give 0 (runs).
                boolean groupShouldRun = (groupFlags & 17) != 16;
                int groupSkipBit = groupFlags & 1;
                ComposerImpl groupComposerImpl = (ComposerImpl) groupComposer;
                // When shouldExecute declines, skipToGroupEnd keeps what this group composed
                // before.
                if (groupComposerImpl.shouldExecute(groupShouldRun, groupSkipBit)) {
                    // The title and the episode count are joined with "  ·  ". listOfNotNull drops
                    // a null title, which leaves only the count.
                    String groupLine = CollectionsKt.joinToString(CollectionsKt.listOfNotNull(new String[]{downloadGroup.title, StringResources_androidKt.stringResource(R.string.dl_episodes_count, new Object[]{Integer.valueOf(downloadGroup.entities.size())}, groupComposerImpl, 0)}), "  \u00b7  ", "", "", -1, "...", null);
                    // The same Text call, 14 sp size and secondary colour as kind 6, so both
                    // header lines look alike.
                    ComposeShims.Text(groupLine, null, ColorDefaults.secondaryText, TextUnitKt.getSp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, 262122, groupComposerImpl, 24576, 0);
                } else {
                    groupComposerImpl.skipToGroupEnd();
                }
                return unit;
            default:
                DownloadEntity downloadEntity = (DownloadEntity) data;
                ColumnScope entityScope = (ColumnScope) first;
                Composer entityComposer = (Composer) second;
                int entityFlags = ((Integer) third).intValue();
                entityScope.getClass();
                boolean entityShouldRun = (entityFlags & 17) != 16 ? true : falseValue;
                int entitySkipBit = entityFlags & 1;
                ComposerImpl entityComposerImpl = (ComposerImpl) entityComposer;
                if (entityComposerImpl.shouldExecute(entityShouldRun, entitySkipBit)) {
                    List providers = DownloadUtils.TORRENT_PROVIDERS;
                    // formatSize may return an empty string, which the next check handles.
                    String size = DownloadUtils.formatSize(downloadEntity.getSizeBytes());
                    // An empty size becomes null so listOfNotNull drops it and no trailing
                    // separator is left. For example year "2020" with size "" gives just "2020".
                    if (size.length() <= 0) {
                        size = null;
                    }
                    // A limit of -1 joins every part. With both year and size the line reads year,
                    // dot, size; with neither it is an empty string.
                    String entityLine = CollectionsKt.joinToString(CollectionsKt.listOfNotNull(new String[]{downloadEntity.getYear(), size}), "  \u00b7  ", "", "", -1, "...", null);
                    ComposeShims.Text(entityLine, null, ColorDefaults.secondaryText, TextUnitKt.getSp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, 262122, entityComposerImpl, 24576, 0);
                    // The status is composed after the text line, so in the column it appears
                    // below it.
                    DownloadsUi.showDownloadStatus(downloadEntity, entityComposerImpl, 0);
                } else {
                    entityComposerImpl.skipToGroupEnd();
                }
                return unit;
        }
    }
}
