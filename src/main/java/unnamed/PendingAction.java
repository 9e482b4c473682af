/*
 * A launcher that keeps a registry, a key and a contract; execute unregisters that key, and the
 * contract is only stored.
 */
package unnamed;

public final class PendingAction extends ResultLauncher {
    public final ResultRegistry target;
    public final String key;
    public final ResultContract listener;

    public PendingAction(ResultRegistry target, String key, ResultContract value) {
        this.target = target;
        this.key = key;
        this.listener = value;
    }

    public final void execute() {
        this.target.unregister(this.key);
    }
}
