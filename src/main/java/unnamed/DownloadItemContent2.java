/*
 * Renders one row of a lazy download list. For each index it looks up the DownloadEntity and its
 * progress, then draws DownloadsUi.EpisodeRow with the shared download and cancel callbacks.
 * Compose change flags decide whether the row body runs again or is skipped.
 */
package unnamed;

import com.norteren.doevstream.feature.downloads.data.DownloadEntity;

import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.foundation.lazy.LazyItemScope;

public final class DownloadItemContent2 implements Function4 {
    public final List items;
    public final boolean showProgress;
    public final Map progressById;
    public final DownloadEntity download;
    public final DownloadCallbacks onCancel;

    public DownloadItemContent2(List items, boolean showProgress, Map progressById, DownloadEntity download, DownloadCallbacks onCancel) {
        this.items = items;
        this.showProgress = showProgress;
        this.progressById = progressById;
        this.download = download;
        this.onCancel = onCancel;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object flagsArg) {
        LazyItemScope itemScope = (LazyItemScope) scopeArg;
        int index = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int flags = ((Number) flagsArg).intValue();
        // The bits under mask 6 hold the scope's change state. When the caller left them unset,
        // the composer is asked, and 4 (changed) or 2 (unchanged) is recorded.
        if ((flags & 6) == 0) {
            flags |= ((ComposerImpl) composer).changed(itemScope) ? 4 : 2;
        }
        int i = flags;
        // The index gets the same treatment in the bits under mask 48: 32 if it changed, 16 if
        // not.
        if ((i & 48) == 0) {
            i |= ((ComposerImpl) composer).changed(index) ? 32 : 16;
        }
        // The body may be skipped only when the flags masked by 147 equal 146. That means both
        // arguments are unchanged (2 and 16), bit 128 is set and bit 1 is clear. In every other
        // case the row is recomposed.
        if (((ComposerImpl) composer).shouldExecute((i & 147) != 146, i & 1)) {
            DownloadEntity downloadEntity = (DownloadEntity) this.items.get(index);
            ((ComposerImpl) composer).startReplaceGroup(-1496696985);
            // Progress is looked up by entity id. A missing entry leaves the value at 0.
            Float f = (Float) this.progressById.get(downloadEntity.getId());
            float f2 = 0.0f;
            if (f != null) {
                float floatValue = f.floatValue();
                Float f3 = null;
                // Only progress inside 0.02..0.95 is passed on. For example, 0.5 stays 0.5, while
                // 0.01, 0.97 or NaN fails the range check and the row gets 0.
                if (!(0.02f <= floatValue) || !(floatValue <= 0.95f)) {
                    f = null;
                }
                if (f != null) {
                    f3 = f;
                }
                if (f3 != null) {
                    f2 = f3;
                }
            }
            DownloadsUi.EpisodeRow(this.showProgress, downloadEntity, f2, this.download, this.onCancel, composer, 0);
            ((ComposerImpl) composer).endReplaceGroup();
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
