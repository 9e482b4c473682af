package unnamed;

public final class NetworkPauseCheck extends ho7 implements hq2 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        b61 continuation = (b61) obj4;
        NetworkPauseCheck networkPauseCheck = new NetworkPauseCheck(4, continuation);
        aj8 unit = aj8.a;
        networkPauseCheck.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        px2.V(obj);
        NetworkState networkState = NetworkState.INSTANCE;
        if (!NetworkState.isPaused()) {
            return aj8.a;
        }
        LogUtils.report("network paused");
        return null;
    }

    public NetworkPauseCheck(int arity, b61 continuation) {
        super(arity, continuation);
    }
}
