/*
 * Implements two three-argument suspend lambdas in one class, selected by kind. invoke builds a
 * fresh instance whose first and second hold the first two arguments and whose continuation is the
 * third, then runs invokeSuspend on it directly with Unit. Kind 1 reports whether a string key
 * names an addon that is absent or still loading in a map. The other path returns a copy of a
 * TraktAuthState with a flag set from whether a string is non-blank.
 */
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

public final class SuspendBody extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final byte kind;
    public Object first;
    public Object second;

    public SuspendBody(int i, Continuation b, byte kind) {
        super(i, b);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 1:
                String str = (String) p1;
                Map map = (Map) p2;
                Continuation b = (Continuation) p3;
                // The new instance is kind 1 so invokeSuspend takes its addon branch; any other
                // kind here yields an instance of kind 3, which invokeSuspend handles in its
                // default branch.
                SuspendBody suspendBody2 = new SuspendBody(3, b, (byte) 1);
                suspendBody2.first = str;
                suspendBody2.second = map;
                return suspendBody2.invokeSuspend(unit);
            default:
                TraktAuthState traktState = (TraktAuthState) p1;
                String str3 = (String) p2;
                Continuation b3 = (Continuation) p3;
                SuspendBody suspendBody4 = new SuspendBody(3, b3, (byte) 3);
                suspendBody4.first = traktState;
                suspendBody4.second = str3;
                return suspendBody4.invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        byte kind = this.kind;
        boolean booleanValue = false;
        switch (kind) {
            case 1:
                String str = (String) this.first;
                Map map = (Map) this.second;
                ResultKt.throwOnFailure(obj);
                // Case-sensitive prefix test. Example: "addon:x" with no entry for "x" gives true,
                // an entry whose loading is false gives false, and "tv" gives false without a
                // lookup.
                if (StringsKt.startsWith(str, "addon:", false)) {
                    AddonLoadState addonState = (AddonLoadState) map.get(StringsKt.removePrefix(str, "addon:"));
                    if (addonState == null || addonState.loading) {
                        booleanValue = true;
                    }
                }
                return Boolean.valueOf(booleanValue);
            default:
                TraktAuthState traktState = (TraktAuthState) this.first;
                // Null, empty or whitespace-only strings give false.
                boolean z = !(((String) this.second) == null || StringsKt.isBlank((String) this.second));
                ResultKt.throwOnFailure(obj);
                return TraktAuthState.copy(traktState, z, false, null, null, null, null, 62);
        }
    }
}
