/*
 * Node that owns a lifecycle registry and a handler registry and runs a setup lambda on itself
 * during construction. addHandler wraps the setup, update and composable lambdas together with the
 * shared DEFAULT_FACTORY and stores the entry under the given flags. Host callers reach that
 * registry through getHandlers.
 */
package unnamed;

public final class EventDispatcher extends BaseNode implements Host {
    public static final HandlerFactory DEFAULT_FACTORY = new HandlerFactory((byte) 26);
    public boolean attached;
    public final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    public final HandlerRegistry handlers = new HandlerRegistry();

    public EventDispatcher(Lambda1 operation) {
        operation.invoke(this);
    }

    public final void addHandler(int flags, Lambda1 setup, Lambda1 update, ComposableLambda composableLambda) {
        HandlerFactory handlerFactory = DEFAULT_FACTORY;
        HandlerEntry handlerEntry = new HandlerEntry(setup, handlerFactory, update, composableLambda);
        this.handlers.add(flags, handlerEntry);
    }

    @Override // unnamed.Host
    public final HandlerRegistry getHandlers() {
        return this.handlers;
    }
}
