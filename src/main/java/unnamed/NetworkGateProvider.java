/*
 * Builds the "NetworkGate" Ktor client plugin once, when the class loads, from a NetworkGateKey,
 * and always hands out that same instance.
 */
package unnamed;

import io.ktor.client.plugins.api.ClientPlugin;
import io.ktor.client.plugins.api.CreatePluginUtilsKt;

public abstract class NetworkGateProvider {
    public static final ClientPlugin networkGate = CreatePluginUtilsKt.createClientPlugin("NetworkGate", new NetworkGateKey((byte) 27));

    public static final ClientPlugin getNetworkGate() {
        return networkGate;
    }
}
