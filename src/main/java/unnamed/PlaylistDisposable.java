/*
 * Disposal result for a playlist view model. When the surrounding effect is disposed, it
 * disconnects the view model, releases its media controller and then passes true to the supplied
 * callback.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectResult;
import kotlin.jvm.functions.Function1;

public final class PlaylistDisposable implements DisposableEffectResult {
    public final byte id;
    public final PlaylistViewModel resource;
    public final Function1 onDispose;

    public PlaylistDisposable(PlaylistViewModel resource, Function1 onDispose, byte id) {
        this.id = id;
        this.resource = resource;
        this.onDispose = onDispose;
    }

    @Override
    public final void dispose() {
        byte b = this.id;
        Function1 lambda1 = this.onDispose;
        PlaylistViewModel playlistViewModel = this.resource;
        // Both branches run the same three calls in the same order, so the id does not change what
        // disposal does.
        switch (b) {
            case 0:
                playlistViewModel.disconnect();
                playlistViewModel.disposeMediaController();
                // Runs last, so the callback only learns of disposal after both cleanup calls have
                // returned; if either throws, it is not called.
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
