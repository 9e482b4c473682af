package unnamed;

import android.util.Log;

import com.wireguard.android.backend.GoBackend;
import com.wireguard.android.backend.Tunnel;
import com.wireguard.config.Config;
import kotlin.Unit;

/**
 * Coroutine that brings the WireGuard tunnel up with the given config. It resolves to true only
 * when the backend reports the UP state. Any exception is logged and turned into false.
 */
public final class TunnelStartCoroutine extends SuspendBlock implements Function2Like {
    public Object L$0;
    public final WireGuardVpnManager $manager;
    public final Config $config;

    public TunnelStartCoroutine(WireGuardVpnManager manager, Config config, ContinuationRef continuation) {
        super(2, continuation);
        $manager = manager;
        $config = config;
    }

    @Override
    public final ContinuationRef create(Object value, ContinuationRef continuation) {
        TunnelStartCoroutine coroutine = new TunnelStartCoroutine($manager, $config, continuation);
        coroutine.L$0 = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((TunnelStartCoroutine) create((TaskScope) scope, (ContinuationRef) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TaskScope $this$task = (TaskScope) this.L$0;
        // Rethrows a failure delivered on resumption before any tunnel work starts.
        CoreUtils.throwOnFailure(result);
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
            // The result is compared with the requested state, so any state other than UP yields
            // false.
            outcome = backend.setState(tunnel, state, config) == state;
        } catch (Throwable e) {
            outcome = new FailureResult(e);
        }
        Throwable e = Results.exceptionOrNull(outcome);
        if (e != null) {
            LogFormat format = LogFormat.INSTANCE;
            // Only the exception's class name is logged.
            Log.w("Vpn", LogFormat.format("tunnel start failed: ".concat(e.getClass().getSimpleName())));
        }
        Boolean fallback = Boolean.FALSE;
        // Failures become false, so callers get a Boolean and never an exception from this block.
        return outcome instanceof FailureResult ? fallback : outcome;
    }
}
