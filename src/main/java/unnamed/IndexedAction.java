package unnamed;
import androidx.compose.foundation.lazy.LazyListState;

import java.util.List;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.CollectionsKt;

/**
 * One-argument callback whose action is chosen by kind. The argument is an index into the list
 * held in state.
 */
public final class IndexedAction implements Function1 {
    public final MutableState state;

    public final IptvChannelViewModel viewModel;
    // Selects which action runs for the picked index.
    public final byte kind;

    public IndexedAction(IptvChannelViewModel iptvChannelViewModel, MutableState mutableValue, byte b) {
        this.kind = b;
        this.viewModel = iptvChannelViewModel;
        this.state = mutableValue;
    }

    public IndexedAction(MutableState mutableValue, IptvChannelViewModel iptvChannelViewModel, byte b) {
        this.kind = b;
        this.state = mutableValue;
        this.viewModel = iptvChannelViewModel;
    }

    /**
     * This constructor always sets kind to 5.
     */
    public IndexedAction(CoroutineScope coroutineScope, IptvChannelViewModel iptvChannelViewModel, LazyListState signInState, MutableState mutableValue, MutableState mutableValue2, MutableState mutableValue3, EpisodeCardSpec episodeCard) {
        this.kind = (byte) 5;
        this.state = mutableValue;
        this.viewModel = iptvChannelViewModel;
    }

    /**
     * This constructor always sets kind to 3.
     */
    public IndexedAction(MutableState state, IptvChannelViewModel viewModel, CoroutineScope coroutineScope, MutableState mutableValue2, MutableState mutableValue3, LazyListState signin, EpisodeCardSpec episodeCard, Modifier2 modifier) {
        this.kind = (byte) 3;
        this.state = state;
        this.viewModel = viewModel;
    }

    /**
     * The argument must be a boxed Integer; any other type throws ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        List list;
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        IptvChannelViewModel iptvChannelViewModel = this.viewModel;
        MutableState mutableStateHolder = this.state;
        int intValue = ((Integer) obj).intValue();
        switch (b) {
            // Kinds 0 and 1 skip within the held channel list. If that list is empty they fall
            // back to the recent channels.
            case 0:
                List list2 = (List) mutableStateHolder.getValue();
                if (list2.isEmpty()) {
                    list2 = (List) iptvChannelViewModel.recentChannels.state.getValue();
                }
                iptvChannelViewModel.skipChannel(intValue, list2);
                return unit;
            case 1:
                List list3 = (List) mutableStateHolder.getValue();
                list = list3.isEmpty() ? (List) iptvChannelViewModel.recentChannels.state.getValue() : list3;
                iptvChannelViewModel.skipChannel(intValue, list);
                return unit;
            case 2:
                // Kinds 2 and 3 select the category of the entry at the index. A null entry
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
                // Kind 4 and every other value store the row's code as the selected language. A
                // null entry leaves the language unchanged. A null code throws.
                ChannelRow channelRow = (ChannelRow) CollectionsKt.getOrNull((List) mutableStateHolder.getValue(), intValue);
                if (channelRow != null) {
                    String str = channelRow.code;
                    str.getClass();
                    StateFlowHolder stateFlowHolder = iptvChannelViewModel.selectedLanguage;
                    stateFlowHolder.getClass();
                    stateFlowHolder.updateState(null, str);
                }
                return unit;
            default:
                ChannelRow channelRow2 = (ChannelRow) CollectionsKt.getOrNull((List) mutableStateHolder.getValue(), intValue);
                if (channelRow2 != null) {
                    String str2 = channelRow2.code;
                    str2.getClass();
                    StateFlowHolder stateFlowHolder2 = iptvChannelViewModel.selectedLanguage;
                    stateFlowHolder2.getClass();
                    stateFlowHolder2.updateState(null, str2);
                }
                return unit;
        }
    }
}
