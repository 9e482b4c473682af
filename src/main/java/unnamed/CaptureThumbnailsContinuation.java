/*
 * Continuation object for the suspending PlaybackUi.captureThumbnails. The L$ fields and the J$
 * fields keep object and long locals across suspension points. label records where to resume, and
 * result holds the value passed in on resumption.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import java.util.Iterator;
import java.util.Map;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CaptureThumbnailsContinuation extends ContinuationImpl
{
    public ExoPlayer L$0;
    public PlayerView L$1;
    public Map L$2;
    public Iterator L$3;
    public Map L$4;
    public Long L$5;
    public long J$0;
    public long J$1;
    public long J$2;
    public long J$3;
    public long J$4;
    public long J$5;
    public Object result;
    public int label;
    
    public CaptureThumbnailsContinuation(final Continuation continuation) {
        super(continuation);
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit of label marks the call as a resumption, so captureThumbnails takes
        // its state from this continuation.
        this.label |= Integer.MIN_VALUE;
        return PlaybackUi.captureThumbnails(null, null, 0L, 0L, null, 0L, 0L, this);
    }
}
