/*
 * A four-argument suspend function (three values plus a continuation) that serves two roles picked
 * by kind. invoke never reuses this object: it builds a new instance bound to the given
 * continuation, stores the three values in L$0 to L$2, and runs invokeSuspend at once with Unit.
 * invokeSuspend reads the same fields back, and neither branch suspends, so the result comes back
 * directly from invoke.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * One class serves two lambdas, chosen by kind. Kind 0 builds an AddonListsUpdate from three arguments;
 * any other kind resolves a display name.
 */
public final class FetchLookupFunction extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    /**
     * Kind 0 keeps its first list here; the other kind keeps the profile list here.
     */
    public List L$0;
    public Object L$1;
    public Object L$2;
    public final byte kind;

    public FetchLookupFunction(int i, Continuation continuation, byte b) {
        super(i, continuation);
        this.kind = b;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        switch (this.kind) {
            case (byte) 0: {
                List list = (List) p0;
                List list2 = (List) p1;
                Map map = (Map) p2;
                FetchLookupFunction function = new FetchLookupFunction(4, (Continuation) p3, (byte) 0);
                function.L$0 = list;
                function.L$1 = list2;
                function.L$2 = (Map) map;
                return function.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                // The fields are filled in a different order than for kind 0: the two strings go
                // to L$1 and L$2 and the list goes to L$0, which is where invokeSuspend expects
                // them.
                FetchLookupFunction function = new FetchLookupFunction(4, (Continuation) p3, (byte) 1);
                function.L$1 = (String) p0;
                function.L$2 = (String) p1;
                function.L$0 = (List) p2;
                return function.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case (byte) 0: {
                List list = this.L$0;
                List list2 = (List) this.L$1;
                Map map = (Map) this.L$2;
                // Rethrows if obj is a failed Result; with the Unit passed by invoke it just
                // continues.
                ResultKt.throwOnFailure(obj);
                return new AddonListsUpdate(list, list2, map);
            }
            default: {
                String str = (String) this.L$1;
                String str2 = (String) this.L$2;
                Iterable iterable = this.L$0;
                ResultKt.throwOnFailure(obj);
                // Takes the first Profile whose id equals str2, compared null-safely. Example:
                // with a profile of id "a" named "Kids", str "Main" and str2 "a", the result is
                // "Kids"; if that name is blank, or no id matches, "Main" comes back.
                Iterator it = iterable.iterator();
                Object match;
                do {
                    if (!it.hasNext()) {
                        match = null;
                        break;
                    }
                    match = it.next();
                } while (!Intrinsics.areEqual(((Profile) match).id, str2));
                Profile contentRating = (Profile) match;
                if (contentRating != null) {
                    String name = contentRating.name;
                    if (name != null) {
                        String nonBlankName = null;
                        if (!StringsKt.isBlank(name)) {
                            nonBlankName = name;
                        }
                        if (nonBlankName != null) {
                            str = nonBlankName;
                        }
                    }
                }
                return str;
            }
        }
    }
}
