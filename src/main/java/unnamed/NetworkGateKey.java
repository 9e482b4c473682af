package unnamed;

import io.ktor.client.plugins.api.ClientPluginBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * The configuration of the ktor client plugin "NetworkGate" (NetworkGateProvider; R8 lambda 27):
 * every request first passes NetworkPauseCheck.
 */
public final class NetworkGateKey implements Function1<ClientPluginBuilder<Unit>, Unit> {
    public final byte kind;

    public NetworkGateKey(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(ClientPluginBuilder<Unit> builder) {
        builder.onRequest((Function4) new NetworkPauseCheck(4, null));
        return Unit.INSTANCE;
    }
}
