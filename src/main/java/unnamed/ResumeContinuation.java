/*
 * Continuation frame for IptvImporter.touchPlaylist: its L$, I$ and playlistDao fields keep that
 * function's locals across a suspension.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public String L$0;
    public String L$1;
    public PlaylistDao playlistDao;
    public String L$2;
    public int I$0;
    public Object result;
    public int label;
    public final IptvImporter importer;

    public ResumeContinuation(IptvImporter iptvImporter, Continuation continuation) {
        super(continuation);
        this.importer = iptvImporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resumption, and touchPlaylist is re-entered with this frame so it
        // continues from label.
        this.label |= Integer.MIN_VALUE;
        return this.importer.touchPlaylist(0, this, null, null);
    }
}
