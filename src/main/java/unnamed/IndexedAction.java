/*
 * Callback that takes an index as an Integer and acts on the view model through the list held in
 * state. Kinds 0 and 1 skip to the channel at that index, falling back to the model's recent
 * channels when the state list is empty. Kinds 2 and 3 select the category of the country at the
 * index. Any other kind selects the group at the index. An index outside the list does nothing.
 */
package unnamed;
import androidx.compose.foundation.lazy.LazyListState;

import java.util.List;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.CollectionsKt;

public final class IndexedAction implements Function1 {
    /**
     * Its value is cast to List on each call, so it must hold a list whose entries match what the
     * kind expects.
     */
    public final State state;

    public final IptvChannelViewModel viewModel;
    // Selects which action runs for the picked index.
    public final byte kind;

    public IndexedAction(IptvChannelViewModel iptvChannelViewModel, State mutableValue, byte b) {
        this.kind = b;
        this.viewModel = iptvChannelViewModel;
        this.state = mutableValue;
    }

    /**
     * Sets the same three fields as the constructor above; only the argument order differs.
     */
    public IndexedAction(State mutableValue, IptvChannelViewModel iptvChannelViewModel, byte b) {
        this.kind = b;
        this.state = mutableValue;
        this.viewModel = iptvChannelViewModel;
    }

    /**
     * Fixes kind to 5, so invoke takes the default branch and selects a group.
     */
    public IndexedAction(CoroutineScope coroutineScope, IptvChannelViewModel iptvChannelViewModel, LazyListState signInState, State mutableValue, State mutableValue2, State mutableValue3, SnapshotStateMap episodeCard) {
        this.kind = (byte) 5;
        this.state = mutableValue;
        this.viewModel = iptvChannelViewModel;
    }

    /**
     * Fixes kind to 3, so invoke selects a country category.
     */
    public IndexedAction(State state, IptvChannelViewModel viewModel, CoroutineScope coroutineScope, State mutableValue2, State mutableValue3, LazyListState signin, SnapshotStateMap episodeCard, FocusRequester modifier) {
        this.kind = (byte) 3;
        this.state = state;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        List list;
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        IptvChannelViewModel iptvChannelViewModel = this.viewModel;
        State mutableStateHolder = this.state;
        // The argument must be an Integer: unboxing throws on null, and the cast throws on any
        // other type.
        int intValue = ((Integer) obj).intValue();
        switch (b) {
            case 0:
                // When the state list is empty, the index is applied to recentChannels instead.
                List list2 = (List) mutableStateHolder.getValue();
                if (list2.isEmpty()) {
                    list2 = (List) iptvChannelViewModel.recentChannels.getValue();
                }
                iptvChannelViewModel.skipChannel(intValue, list2);
                return unit;
            case 1:
                List list3 = (List) mutableStateHolder.getValue();
                list = list3.isEmpty() ? (List) iptvChannelViewModel.recentChannels.getValue() : list3;
                iptvChannelViewModel.skipChannel(intValue, list);
                return unit;
            case 2:
                // getOrNull returns null for a negative or too large index, so such an index
                // selects nothing.
                CountryItem countryItem = (CountryItem) CollectionsKt.getOrNull((List) mutableStateHolder.getValue(), intValue);
                if (countryItem != null) {
                    iptvChannelViewModel.selectCategory(countryItem.key);
                }
                return unit;
            case 3:
                CountryItem countryItem2 = (CountryItem) CollectionsKt.getOrNull((List) mutableStateHolder.getValue(), intValue);
                if (countryItem2 != null) {
                    iptvChannelViewModel.selectCategory(countryItem2.key);
                }
                return unit;
            case 4:
                // Kind 4 and every other value show the group of the entry at the index. A null
                // entry leaves the group unchanged. A null id throws.
                GuideGroup channelRow = (GuideGroup) CollectionsKt.getOrNull((List) mutableStateHolder.getValue(), intValue);
                if (channelRow != null) {
                    String str = channelRow.id;
                    str.getClass();
                    iptvChannelViewModel.selectGroup(str);
                }
                return unit;
            default:
                GuideGroup channelRow2 = (GuideGroup) CollectionsKt.getOrNull((List) mutableStateHolder.getValue(), intValue);
                if (channelRow2 != null) {
                    String str2 = channelRow2.id;
                    str2.getClass();
                    iptvChannelViewModel.selectGroup(str2);
                }
                return unit;
        }
    }
}
