/*
 * Zero-argument playlist action whose behavior depends on which constructor built it. Toggle mode
 * switches which playlist id nameState holds, loads that playlist's EPG URLs into itemsState and
 * sets the status to an empty string. Rename mode renames the playlist using the Rename field,
 * then clears both the list state and the status state to null.
 */
package unnamed;

import com.norteren.doevstream.feature.iptv.data.PlaylistEntity;

import java.util.List;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class RenamePlaylistAction implements Function0 {
    public final byte state;
    public final PlaylistEntity playlist;
    public final AuthRepositoryHolder viewModel;
    /**
     * In toggle mode this holds the selected playlist id; in rename mode it is passed with
     * FieldKey.Rename to PlaylistEditorComposables.getField.
     */
    public final MutableState nameState;
    public final MutableState itemsState;
    public final MutableState statusState;

    /**
     * Builds rename mode (state 1).
     */
    public RenamePlaylistAction(AuthRepositoryHolder authRepositoryHolder, PlaylistEntity playlistEntity, MutableState mutableValue, MutableState mutableValue2, MutableState mutableValue3) {
        this.state = 1;
        this.viewModel = authRepositoryHolder;
        this.playlist = playlistEntity;
        this.nameState = mutableValue;
        this.itemsState = mutableValue2;
        this.statusState = mutableValue3;
    }

    @Override
    public final Object invoke() {
        byte b = this.state;
        Unit unit = Unit.INSTANCE;
        List list = null;
        MutableState mutableValue = this.statusState;
        MutableState mutableValue2 = this.itemsState;
        MutableState mutableValue3 = this.nameState;
        PlaylistEntity playlistEntity = this.playlist;
        AuthRepositoryHolder authRepositoryHolder = this.viewModel;
        switch (b) {
            case 0:
                String str = (String) mutableValue3.getValue();
                // Example: if nameState holds "p1" and this playlist is p1, nameState becomes
                // null; for playlist p2 it becomes "p2".
                String str2 = playlistEntity.getId();
                // tapping the open playlist again closes it
                mutableValue3.setValue(Intrinsics.areEqual(str, str2) ? null : str2);
                IptvImporter repository = authRepositoryHolder.repository;
                // Settings may be missing for the id; in that case itemsState gets an empty list,
                // never null.
                PlaylistSettings snapshot = repository.getConfigStore().get(str2);
                if (snapshot != null) {
                    list = snapshot.getEpgUrls();
                }
                mutableValue2.setValue(list == null ? CollectionsKt.emptyList() : list);
                // On toggle the status becomes an empty string, but after a rename it becomes
                // null.
                mutableValue.setValue("");
                break;
            default:
                // The rename uses the playlist id and the value getField returns.
                authRepositoryHolder.renamePlaylist(playlistEntity.getId(), PlaylistEditorComposables.getField(mutableValue3, FieldKey.Rename));
                mutableValue2.setValue(null);
                mutableValue.setValue(null);
                break;
        }
        return unit;
    }

    /**
     * Builds toggle mode (state 0); the first two arguments come in the opposite order from the
     * rename constructor.
     */
    public RenamePlaylistAction(PlaylistEntity playlistEntity, AuthRepositoryHolder authRepositoryHolder, MutableState mutableValue, MutableState mutableValue2, MutableState mutableValue3) {
        this.state = 0;
        this.playlist = playlistEntity;
        this.viewModel = authRepositoryHolder;
        this.nameState = mutableValue;
        this.itemsState = mutableValue2;
        this.statusState = mutableValue3;
    }
}
