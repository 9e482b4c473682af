package unnamed;

/**
 * A coroutine scope that also exposes the dispatcher it reads data through.
 */
public interface DataSourceProvider extends CoroutineScope3 {
    Dispatcher getDataSource();
}
