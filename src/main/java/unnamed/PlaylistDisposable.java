package unnamed;

public final class PlaylistDisposable implements Disposable3 {
    public final byte id;
    public final PlaylistViewModel resource;
    public final Lambda1 onDispose;

    public PlaylistDisposable(PlaylistViewModel resource, Lambda1 onDispose, byte id) {
        this.id = id;
        this.resource = resource;
        this.onDispose = onDispose;
    }

    @Override
    public final void dispose() {
        // Every id runs the same teardown: disconnect first, then release the media controller,
        // and only after both report TRUE to onDispose.
        byte b = this.id;
        Lambda1 lambda1 = this.onDispose;
        PlaylistViewModel playlistViewModel = this.resource;
        switch (b) {
            case 0:
                playlistViewModel.disconnect();
                playlistViewModel.disposeMediaController();
                lambda1.invoke(Boolean.TRUE);
                return;
            default:
                playlistViewModel.disconnect();
                playlistViewModel.disposeMediaController();
                lambda1.invoke(Boolean.TRUE);
                return;
        }
    }
}
