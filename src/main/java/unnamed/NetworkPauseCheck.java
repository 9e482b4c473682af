/*
 * Four-argument suspend lambda that throws "network paused" while NetworkState reports the network
 * as blocked, and otherwise completes with Unit.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

public final class NetworkPauseCheck extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Continuation continuation = (Continuation) obj4;
        // Each call builds a new instance around the given continuation, ignores the first three
        // arguments and runs the body directly.
        NetworkPauseCheck networkPauseCheck = new NetworkPauseCheck(4, continuation);
        Unit unit = Unit.INSTANCE;
        // The body's return value is discarded; a blocked network shows up only as the thrown
        // exception.
        networkPauseCheck.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume result before the network check runs.
        ResultKt.throwOnFailure(obj);
        NetworkState networkState = NetworkState.instance;
        if (!NetworkState.isNetworkBlocked()) {
            return Unit.INSTANCE;
        }
        throw new IllegalStateException("network paused");
    }

    public NetworkPauseCheck(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
