/*
 * Suspend body that starts the tunnel with a given config on the manager's GoBackend and reports
 * success as a Boolean. A tunnel that is already up is taken down first, then UP is requested. The
 * result is TRUE only when the backend returns UP, and any exception is logged by class name and
 * turned into FALSE.
 */
package unnamed;

import android.util.Log;

import com.wireguard.android.backend.GoBackend;
import com.wireguard.android.backend.Tunnel;
import com.wireguard.config.Config;
import kotlin.Unit;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class TunnelStartCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final WireGuardVpnManager $manager;
    public final Config $config;

    public TunnelStartCoroutine(WireGuardVpnManager manager, Config config, Continuation continuation) {
        super(2, continuation);
        $manager = manager;
        $config = config;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        TunnelStartCoroutine coroutine = new TunnelStartCoroutine($manager, $config, continuation);
        coroutine.L$0 = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((TunnelStartCoroutine) create((CoroutineScope) scope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineScope $this$task = (CoroutineScope) this.L$0;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);
        WireGuardVpnManager manager = this.$manager;
        Config config = this.$config;
        Object outcome;
        try {
            // Take an already running tunnel down before bringing it up with the new config.
            if (manager.tunnelUp) {
                ((GoBackend) manager.backendLazy.getValue()).setState(manager.tunnel, Tunnel.State.DOWN, null);
            }
            GoBackend backend = (GoBackend) manager.backendLazy.getValue();
            VpnTunnel tunnel = manager.tunnel;
            Tunnel.State state = Tunnel.State.UP;
            // TRUE only when the backend reports the requested UP state.
            outcome = backend.setState(tunnel, state, config) == state;
        } catch (Throwable e) {
            outcome = new Result.Failure(e);
        }
        Throwable e = ComposeShims.resultExceptionOrNull(outcome);
        if (e != null) {
            // Only the exception's simple class name is logged, and it passes through LogRedactor
            // first.
            Log.w("Vpn", LogRedactor.redact("tunnel start failed: ".concat(e.getClass().getSimpleName())));
        }
        Boolean fallback = Boolean.FALSE;
        // A failure maps to FALSE; a success returns the Boolean from the setState comparison.
        return outcome instanceof Result.Failure ? fallback : outcome;
    }
}
