/*
 * Replays one of two LiveTvScreenUi calls from two untyped arguments. With kind 6, first is a
 * SourceEntry and second a FocusStyle for renderSourceItem. With any other kind, they are an
 * AffiliateInfo and a Function0 for affiliateCard.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restarts a Live TV composable: kind 6 a source row (renderSourceItem), else the affiliate card. */
public final class gp implements Function2 {
    public final byte kind;
    public final int flags;
    public final Object first;
    public final Object second;

    public gp(byte kind, int flags, Object first, Object second) {
        this.kind = kind;
        this.flags = flags;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // The casts require the stored pair to match kind. A mismatched pair throws
        // ClassCastException when the rerun happens.
        if (this.kind == 6) {
            LiveTvScreenUi.renderSourceItem((SourceEntry) this.first, (FocusStyle) this.second, (Composer) composer, flags);
        } else {
            LiveTvScreenUi.affiliateCard((AffiliateInfo) this.first, (kotlin.jvm.functions.Function0) this.second, (Composer) composer, flags);
        }
        return Unit.INSTANCE;
    }
}
