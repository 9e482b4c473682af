package unnamed;

public abstract class NetworkGateProvider {
    /**
     * Created once when the class loads and shared by every caller of getNetworkGate.
     */
    public static final ChangeWriter networkGate = AuthClients.create(new NetworkGateKey((byte) 27), "NetworkGate");

    public static final ChangeWriter getNetworkGate() {
        return networkGate;
    }
}
