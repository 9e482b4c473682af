/*
 * A zero-argument action on a playlist, with two roles picked by kind. Kind 0 renames the playlist
 * to the String held in itemsState and sets queryState to null. The other kind treats itemsState
 * as a list: it appends the trimmed query text, drops duplicates, clears the query to an empty
 * string and saves the updated list as the playlist's guides.
 */
package unnamed;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import com.norteren.doevstream.feature.iptv.data.PlaylistEntity;

import java.util.List;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlaylistUpdateAction implements Function0 {
    public final byte kind;
    public final AuthRepositoryHolder repository;
    public final PlaylistEntity playlist;
    public final MutableState itemsState;
    public final MutableState queryState;

    public PlaylistUpdateAction(AuthRepositoryHolder authRepositoryHolder, PlaylistEntity playlistEntity, MutableState mutableValue, MutableState mutableValue2, byte b) {
        this.kind = b;
        this.repository = authRepositoryHolder;
        this.playlist = playlistEntity;
        this.itemsState = mutableValue;
        this.queryState = mutableValue2;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState mutableValue = this.queryState;
        MutableState mutableValue2 = this.itemsState;
        PlaylistEntity playlistEntity = this.playlist;
        AuthRepositoryHolder authRepositoryHolder = this.repository;
        switch (this.kind) {
            case (byte) 0:
                authRepositoryHolder.renamePlaylist(playlistEntity.getId(), (String) mutableValue2.getValue());
                mutableValue.setValue(null);
                return unit;
            default:
                List list = (List) mutableValue2.getValue();
                // distinct keeps the first occurrence, so an entry already present stays in place.
                // Example: the list ["a","b"] with query " b " stays ["a","b"]; query " c" gives
                // ["a","b","c"].
                mutableValue2.setValue(CollectionsKt.toList(CollectionsKt.distinct(CollectionsKt.plus(list, StringsKt.trim((CharSequence) mutableValue.getValue()).toString()))));
                mutableValue.setValue("");
                // Reads itemsState after it was set above, so the saved list is the updated one.
                authRepositoryHolder.saveGuides(playlistEntity.getId(), (List) mutableValue2.getValue());
                return unit;
        }
    }
}
