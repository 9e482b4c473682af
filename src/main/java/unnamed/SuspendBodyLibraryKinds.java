/*
 * Runs three suspend bodies, chosen by the kind byte. Kind 0 finishes a SessionHandle when a flow
 * completes and rethrows any failure other than cancellation. Kind 2 pairs a MediaEntry with a
 * string as an EpisodeKey. Every other kind returns a copy of a MediaEntry with a map merged into
 * its extras. invoke builds a fresh instance that holds the call's arguments in first and second,
 * then runs invokeSuspend on it at once, and invokeSuspend reads those two fields back by kind; no
 * body suspends.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;
import kotlin.collections.MapsKt;

/**
 * Kinds 0, 2 and 4 of SuspendBody, moved out of it: a flow's completion that finishes a session
 * (kind 0) and two bodies over a media entry (kind 2 its episode key, kind 4 its extras merge),
 * library-like code whose classes (SessionHandle, MediaEntry, yu3) no file holds.
 */
public final class SuspendBodyLibraryKinds extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final byte kind;
    public Object first;
    public Object second;

    /**
     * A kind 4 instance with no completion, whose invoke builds the instances that do the work.
     */
    public SuspendBodyLibraryKinds() {
        super(3, null);
        this.kind = 4;
    }

    public SuspendBodyLibraryKinds(int i, Continuation b, byte kind) {
        super(i, b);
        this.kind = kind;
    }

    /**
     * Kind 0 keeps the session in second; first is filled later with the completion cause.
     */
    public SuspendBodyLibraryKinds(SessionHandle session, Continuation b) {
        super(3, b);
        this.kind = 0;
        this.second = session;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                // p2 is the flow's completion cause, null when the flow ended normally; p1 is not
                // read.
                Throwable th = (Throwable) p2;
                Continuation continuation = (Continuation) p3;
                SuspendBodyLibraryKinds suspendBody = new SuspendBodyLibraryKinds((SessionHandle) this.second, continuation);
                suspendBody.first = th;
                // The body's result is dropped and Unit returned, since kind 0 yields nothing
                // else.
                suspendBody.invokeSuspend(unit);
                return unit;
            case 2:
                MediaEntry entry = (MediaEntry) p1;
                String str2 = (String) p2;
                Continuation b2 = (Continuation) p3;
                SuspendBodyLibraryKinds suspendBody3 = new SuspendBodyLibraryKinds(3, b2, (byte) 2);
                suspendBody3.first = entry;
                suspendBody3.second = str2;
                return suspendBody3.invokeSuspend(unit);
            // Serves kind 4 and any kind byte other than 0 and 2.
            default:
                MediaEntry entry2 = (MediaEntry) p1;
                Map map3 = (Map) p2;
                Continuation continuation4 = (Continuation) p3;
                SuspendBodyLibraryKinds suspendBody5 = new SuspendBodyLibraryKinds(3, continuation4, (byte) 4);
                suspendBody5.first = entry2;
                suspendBody5.second = map3;
                return suspendBody5.invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        byte kind = this.kind;
        switch (kind) {
            case 0:
                Throwable th = (Throwable) this.first;
                ResultKt.throwOnFailure(obj);
                SessionHandle session = (SessionHandle) this.second;
                int i = SessionHandle.activeCount;
                // The session is finished before the cause is looked at, so it ends whether the
                // flow completed, was cancelled or failed.
                session.finish();
                // A cancellation ends quietly; any other cause is rethrown as a
                // WrappedStateException built from its message and the cause itself.
                if (th != null && !(th instanceof CancellationException)) {
                    throw new WrappedStateException(th.getMessage(), 1, th);
                }
                return Unit.INSTANCE;
            case 2:
                MediaEntry entry = (MediaEntry) this.first;
                String str2 = (String) this.second;
                ResultKt.throwOnFailure(obj);
                return new EpisodeKey(entry, str2);
            default:
                MediaEntry entry2 = (MediaEntry) this.first;
                Map map3 = (Map) this.second;
                ResultKt.throwOnFailure(obj);
                Map map2 = entry2.extras;
                // A null extras map counts as empty, and plus lets the new map's keys win, so
                // {a=1} merged with {a=2, b=3} gives {a=2, b=3}.
                return MediaEntry.copy(entry2, null, null, new yu3(MapsKt.plus(map2 == null ? MapsKt.emptyMap() : map2, map3)), 383);
        }
    }
}
