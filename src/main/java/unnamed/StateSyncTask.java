/*
 * Action whose variant byte selects one of two view-model operations on captured Compose state.
 * Variant 0 starts playback of the payload request on an IptvChannelViewModel, then copies the
 * list held in the first state into the second. Other variants read two strings from the states
 * and call LiveTvViewModel.apply with the first string and the payload group's key.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class StateSyncTask implements Function0 {

    public final byte variant;

    public final ViewModel viewModel;

    public final Object payload;

    public final MutableState firstState;

    public final MutableState secondState;

    public StateSyncTask(ViewModel baseViewModel, Object obj, MutableState mutableValue, MutableState mutableValue2, byte i) {
        this.variant = i;
        this.viewModel = baseViewModel;
        this.payload = obj;
        this.firstState = mutableValue;
        this.secondState = mutableValue2;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                IptvChannelViewModel iptvChannelViewModel = (IptvChannelViewModel) this.viewModel;
                AddonPlaybackRequest addonPlaybackRequest = (AddonPlaybackRequest) this.payload;
                iptvChannelViewModel.play(addonPlaybackRequest);
                // Runs after play returns, so the second state changes only if play does not
                // throw.
                this.secondState.setValue((List) this.firstState.getValue());
                break;
            default:
                LiveTvViewModel addonFilterContext = (LiveTvViewModel) this.viewModel;
                LiveGroup liveGroup = (LiveGroup) this.payload;
                String str = (String) this.firstState.getValue();
                String str2 = (String) this.secondState.getValue();
                String str3 = liveGroup.key;
                // If the second state already holds the group's key, null is passed instead:
                // "news" against "news" passes null, while a group key "sport" is passed as it is.
                if (Intrinsics.areEqual(str2, str3)) {
                    str3 = null;
                }
                addonFilterContext.apply(str, str3);
                break;
        }
        return Unit.INSTANCE;
    }
}
