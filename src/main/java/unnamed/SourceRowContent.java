package unnamed;

import kotlin.Unit;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function4;

/**
 * The Live TV source list's row content (an entry and its focus style), moved out of
 * TvNavComposableLambda case 15.
 */
public final class SourceRowContent implements Function4 {

    @Override
    public final Object invoke(Object param0, Object param1, Object param2, Object param3) {
        Unit unit = Unit.INSTANCE;
                SourceEntry lazyGridItemScope = (SourceEntry) param0;
                // The list hands each row its ChipState; the row is drawn by its focus.
                FocusStyle sourceItem = new FocusStyle(((ChipState) param1).focused);
                Composer composer = (Composer) param2;
                int changed = (Integer) param3;
                // Record whether each item parameter changed since the last composition.
                int flags;
                // If the caller gave no state for lazyGridItemScope (bits 0x6 clear), the composer
                // compares it: 4 means changed, 2 means same. Bits 0x30 do the same for sourceItem
                // with 32 and 16.
                if ((changed & 6) == 0) {
                    flags = (((ComposerImpl) composer).changed(lazyGridItemScope) ? 4 : 2) | changed;
                } else {
                    flags = changed;
                }
                if ((changed & 0x30) == 0) {
                    flags |= ((ComposerImpl) composer).changed(sourceItem) ? 32 : 16;
                }
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // Skipping is only possible when flags & 0x93 equals 0x92, meaning both arguments
                // are known unchanged and bit 0 is clear.
                if (composerImpl.shouldExecute((flags & 0x93) != 146, flags & 1)) {
                    // Passes on only the two argument fields (mask 0x7e).
                    LiveTvScreenUi.renderSourceItem(lazyGridItemScope, sourceItem, composerImpl, flags & 0x7e);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
    }
}
