/*
 * Coroutine scope that also exposes a Dispatcher through getDataSource.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public interface DataSourceProvider extends CoroutineScope {
    Dispatcher getDataSource();
}
