package unnamed;

import androidx.compose.runtime.MutableState;
import com.norteren.doevstream.feature.iptv.data.PlaylistEntity;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/**
 * A further guide URL is removed from the playlist (the phone IPTV settings' Remove chip beside each guide URL):
 * DispatchLambda's case 3 of the first commit, moved here.
 */
public final class GuideRemove implements Function0 {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public GuideRemove(Object first, Object second, Object third, Object fourth, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke() {
        String currentInput = (String) this.first;
        AuthRepositoryHolder authRepositoryHolder = (AuthRepositoryHolder) this.second;
        PlaylistEntity playlist = (PlaylistEntity) this.third;
        MutableState filters = (MutableState) this.fourth;
        // The list is updated in state first. The saved list is then read back from state,
        // so what is stored always matches what is shown.
        filters.setValue(CollectionsKt.minus((Iterable) filters.getValue(), currentInput));
        authRepositoryHolder.saveGuides(playlist.getId(), (List) filters.getValue());
        return Unit.INSTANCE;
    }
}
