/*
 * Function2 that calls the ChannelDetails composable again with the captured request, channel,
 * label, enabled flag and modifier. The first argument is the Composer, and the second, an
 * Integer, is only checked for null. The stored changed flags are ORed with 1 and passed through
 * updateChangedFlags before the call.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class Invocation implements Function2 {

    /**
     * Stored as a short, so only the low 16 bits of the int given to the constructor survive;
     * 0x10001 becomes 1.
     */
    public final short changed;

    public final AddonPlaybackRequest request;

    public final ChannelDetailsModel channel;

    public final String label;

    public final boolean enabled;

    public final Modifier modifier;

    public Invocation(AddonPlaybackRequest addonPlaybackRequest, ChannelDetailsModel channelInfo, String str, boolean z, Modifier modifier3, int i) {
        this.changed = (short) i;
        this.request = addonPlaybackRequest;
        this.channel = channelInfo;
        this.label = str;
        this.enabled = z;
        this.modifier = modifier3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        LiveTvGuideUi.ChannelDetails(this.request, this.channel, this.label, this.enabled, this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
