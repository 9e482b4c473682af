/*
 * Creates three process-wide coroutine scopes at class load: a supervisor scope with no
 * dispatcher, a supervisor scope on the IO dispatcher, and a third IO scope whose supervisor job
 * is a child of the IO scope's job.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.SupervisorKt;

public abstract class CoroutineScopeHolder2 {
    public static final CoroutineScope APP_SCOPE;
    public static final CoroutineScope IO_SCOPE;
    public static final CoroutineScope DERIVED_SCOPE;

    static {
        CoroutineScope appScope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null));
        APP_SCOPE = appScope;
        CoroutineScope ioScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null)));
        IO_SCOPE = ioScope;
        // Cancelling IO_SCOPE's job also cancels DERIVED_SCOPE, while a failing child in either
        // scope does not cancel its siblings.
        DERIVED_SCOPE = CoroutineScopeKt.CoroutineScope(ioScope.getCoroutineContext().plus(SupervisorKt.SupervisorJob(JobKt.getJob(ioScope.getCoroutineContext()))));
    }

    public static CoroutineScope getAppScope() {
        return APP_SCOPE;
    }
}
