package unnamed;

import kotlinx.coroutines.CoroutineScope;

public abstract class CoroutineScopeHolder2 {
    public static final CoroutineScope APP_SCOPE;
    public static final CoroutineScope IO_SCOPE;
    public static final CoroutineScope DERIVED_SCOPE;

    static {
        CoroutineScope appScope = CoroutineScopes2.create();
        APP_SCOPE = appScope;
        CoroutineScope ioScope = CoroutineScopes2.create();
        IO_SCOPE = ioScope;
        // DERIVED_SCOPE is built from IO_SCOPE, so ioScope must exist before this line.
        DERIVED_SCOPE = CoroutineScopes2.createChild(ioScope);
    }

    public static CoroutineScope getAppScope() {
        return APP_SCOPE;
    }
}
