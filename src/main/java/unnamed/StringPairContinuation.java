/*
 * Suspend lambda of two String parameters whose body pairs them into a kotlin Pair. invoke builds
 * a fresh instance with the same variant byte, stores both arguments in its fields and runs
 * invokeSuspend at once. That call returns the Pair without suspending. The two variants chosen by
 * the byte behave the same.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Pair;

public final class StringPairContinuation extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final byte $r8$classId;
    public String firstArg;
    public String secondArg;

    /**
     * The arity 3 passed to super counts the two strings plus the continuation.
     */
    public StringPairContinuation(int i, Continuation continuation, byte b) {
        super(i, continuation);
        this.$r8$classId = b;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte b = this.$r8$classId;
        Unit unit = Unit.INSTANCE;
        // A non-null argument that is not a String throws ClassCastException here.
        String first = (String) obj;
        String second = (String) obj2;
        Continuation continuation = (Continuation) obj3;
        switch (b) {
            case 0: {
                // A new instance is made on each call, so separate invocations never share
                // firstArg and secondArg.
                StringPairContinuation stringPairContinuation = new StringPairContinuation(3, continuation, (byte) 0);
                stringPairContinuation.firstArg = first;
                stringPairContinuation.secondArg = second;
                return stringPairContinuation.invokeSuspend(unit);
            }
            default: {
                StringPairContinuation stringPairContinuation = new StringPairContinuation(3, continuation, (byte) 1);
                stringPairContinuation.firstArg = first;
                stringPairContinuation.secondArg = second;
                return stringPairContinuation.invokeSuspend(unit);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.$r8$classId) {
            case 0: {
                String first = this.firstArg;
                String second = this.secondArg;
                // throwOnFailure rethrows when the incoming result is a failure; the Unit passed
                // in by invoke goes straight through.
                ResultKt.throwOnFailure(obj);
                return new Pair(first, second);
            }
            default: {
                String first = this.firstArg;
                String second = this.secondArg;
                ResultKt.throwOnFailure(obj);
                return new Pair(first, second);
            }
        }
    }
}
