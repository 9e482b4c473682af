package unnamed;

import java.util.Map;
import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;
import kotlin.text.StringsKt;
import kotlin.collections.MapsKt;

/**
 * Each invoke builds a fresh instance with the same kind, puts p1 and p2 in first and second, and
 * runs invokeSuspend on it. The shared instance never keeps per-call values.
 */
public final class SuspendBody extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final byte kind;
    public Object first;
    public Object second;

    /**
     * Kind 4, with no continuation.
     */
    public SuspendBody() {
        super(3, null);
        this.kind = 4;
    }

    public SuspendBody(int i, Continuation b, byte kind) {
        super(i, b);
        this.kind = kind;
    }

    /**
     * Kind 0 keeps the session in second; first receives the per-call throwable.
     */
    public SuspendBody(SessionHandle session, Continuation b) {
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
                // Kind 0 ignores p1.
                Throwable th = (Throwable) p2;
                Continuation continuation = (Continuation) p3;
                SuspendBody suspendBody = new SuspendBody((SessionHandle) this.second, continuation);
                suspendBody.first = th;
                // Whatever invokeSuspend returns is dropped and Unit returned, but anything it
                // throws still propagates.
                suspendBody.invokeSuspend(unit);
                return unit;
            case 1:
                String str = (String) p1;
                Map map = (Map) p2;
                Continuation b = (Continuation) p3;
                SuspendBody suspendBody2 = new SuspendBody(3, b, (byte) 1);
                suspendBody2.first = str;
                suspendBody2.second = map;
                return suspendBody2.invokeSuspend(unit);
            case 2:
                MediaEntry entry = (MediaEntry) p1;
                String str2 = (String) p2;
                Continuation b2 = (Continuation) p3;
                SuspendBody suspendBody3 = new SuspendBody(3, b2, (byte) 2);
                suspendBody3.first = entry;
                suspendBody3.second = str2;
                return suspendBody3.invokeSuspend(unit);
            case 3:
                TraktState traktState = (TraktState) p1;
                String str3 = (String) p2;
                Continuation b3 = (Continuation) p3;
                SuspendBody suspendBody4 = new SuspendBody(3, b3, (byte) 3);
                suspendBody4.first = traktState;
                suspendBody4.second = str3;
                return suspendBody4.invokeSuspend(unit);
            default:
                MediaEntry entry2 = (MediaEntry) p1;
                Map map3 = (Map) p2;
                Continuation continuation4 = (Continuation) p3;
                SuspendBody suspendBody5 = new SuspendBody(3, continuation4, (byte) 4);
                suspendBody5.first = entry2;
                suspendBody5.second = map3;
                return suspendBody5.invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        byte kind = this.kind;
        boolean booleanValue = false;
        switch (kind) {
            case 0:
                Throwable th = (Throwable) this.first;
                ResultKt.throwOnFailure(obj);
                SessionHandle session = (SessionHandle) this.second;
                int i = SessionHandle.activeCount;
                // Runs before the throwable check, so the session is finished on success,
                // cancellation and failure alike.
                session.finish();
                // Null and CancellationException complete normally; any other failure is rethrown
                // wrapped, keeping its message and cause.
                if (th != null && !(th instanceof CancellationException)) {
                    throw new WrappedStateException(th.getMessage(), 1, th);
                }
                return Unit.INSTANCE;
            case 1:
                String str = (String) this.first;
                Map map = (Map) this.second;
                ResultKt.throwOnFailure(obj);
                // Only ids starting with "addon:" can yield true. The result is true when the map
                // has no state under the gk7.J0 key or that state is still loading.
                if (StringsKt.startsWith(str, "addon:", false)) {
                    AddonLoadState addonState = (AddonLoadState) map.get(StringsKt.removePrefix(str, "addon:"));
                    if (addonState == null || addonState.loading) {
                        booleanValue = true;
                    }
                }
                return Boolean.valueOf(booleanValue);
            case 2:
                MediaEntry entry = (MediaEntry) this.first;
                String str2 = (String) this.second;
                ResultKt.throwOnFailure(obj);
                return new EpisodeKey(entry, str2);
            case 3:
                TraktState traktState = (TraktState) this.first;
                // A null second value always gives false.
                boolean z = !(((String) this.second) == null || StringsKt.isBlank((String) this.second));
                ResultKt.throwOnFailure(obj);
                return TraktState.copy(traktState, z, false, null, null, null, null, 62);
            default:
                MediaEntry entry2 = (MediaEntry) this.first;
                Map map3 = (Map) this.second;
                ResultKt.throwOnFailure(obj);
                Map map2 = entry2.extras;
                // Null extras are replaced by s52.l before being combined with map3.
                return MediaEntry.copy(entry2, null, null, new yu3(MapsKt.plus(map2 == null ? MapsKt.emptyMap() : map2, map3)), 383);
        }
    }
}
