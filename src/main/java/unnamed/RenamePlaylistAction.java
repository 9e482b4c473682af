package unnamed;

import com.norteren.doevstream.feature.iptv.data.PlaylistEntity;

import java.util.List;

public final class RenamePlaylistAction implements pp2 {
    public final byte state;
    public final PlaylistEntity playlist;
    public final AuthRepositoryHolder viewModel;
    public final o55 nameState;
    public final o55 itemsState;
    public final o55 statusState;

    /**
     * Sets state 1, the rename action. This constructor takes the holder first, while the state-0
     * constructor takes the playlist first.
     */
    public RenamePlaylistAction(AuthRepositoryHolder authRepositoryHolder, PlaylistEntity playlistEntity, o55 mutableValue, o55 mutableValue2, o55 mutableValue3) {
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
        aj8 unit = aj8.a;
        List list = null;
        o55 mutableValue = this.statusState;
        o55 mutableValue2 = this.itemsState;
        o55 mutableValue3 = this.nameState;
        PlaylistEntity playlistEntity = this.playlist;
        AuthRepositoryHolder authRepositoryHolder = this.viewModel;
        switch (b) {
            case 0:
                // In state 0, nameState holds the id of the open playlist, not a name.
                String str = (String) mutableValue3.getValue();
                String str2 = playlistEntity.id;
                // tapping the open playlist again closes it
                mutableValue3.setValue(vj3.m(str, str2) ? null : str2);
                PlaylistRepository repository = authRepositoryHolder.repository;
                PlaylistSnapshot snapshot = repository.store.find(str2);
                if (snapshot != null) {
                    list = snapshot.items;
                }
                // Falls back to r52.l when the store has no snapshot for this id, so itemsState is
                // never null after this branch.
                mutableValue2.setValue(list == null ? r52.l : list);
                // Status becomes "" here but null after a rename, so the two actions leave
                // different values.
                mutableValue.setValue("");
                break;
            default:
                // The new name is read from nameState as the Rename field. Items and status are
                // cleared afterwards.
                authRepositoryHolder.renamePlaylist(playlistEntity.id, PlaylistEditorComposables.getField(mutableValue3, PlaylistEditField.Rename));
                mutableValue2.setValue(null);
                mutableValue.setValue(null);
                break;
        }
        return unit;
    }

    public RenamePlaylistAction(PlaylistEntity playlistEntity, AuthRepositoryHolder authRepositoryHolder, o55 mutableValue, o55 mutableValue2, o55 mutableValue3) {
        this.state = 0;
        this.playlist = playlistEntity;
        this.viewModel = authRepositoryHolder;
        this.nameState = mutableValue;
        this.itemsState = mutableValue2;
        this.statusState = mutableValue3;
    }
}
