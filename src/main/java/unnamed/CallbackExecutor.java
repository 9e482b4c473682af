/*
 * A marker Executor type that declares no methods beyond execute.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface CallbackExecutor extends Executor {
}
