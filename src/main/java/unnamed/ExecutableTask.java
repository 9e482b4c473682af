/*
 * Base for runnable work that is also disposable and closeable.
 */
package unnamed;

public abstract class ExecutableTask implements Disposable2, Closeable2 {
    public abstract void execute();
}
