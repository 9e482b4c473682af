package unnamed;

public abstract class CoroutineScopeHolder2 {
    public static final CoroutineScope4 APP_SCOPE;
    public static final CoroutineScope4 IO_SCOPE;
    public static final CoroutineScope4 DERIVED_SCOPE;

    static {
        CoroutineScope4 appScope = CoroutineScopes2.create();
        APP_SCOPE = appScope;
        CoroutineScope4 ioScope = CoroutineScopes2.create();
        IO_SCOPE = ioScope;
        // DERIVED_SCOPE is built from IO_SCOPE, so ioScope must exist before this line.
        DERIVED_SCOPE = CoroutineScopes2.createChild(ioScope);
    }

    public static CoroutineScope4 getAppScope() {
        return APP_SCOPE;
    }
}
