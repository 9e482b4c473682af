/*
 * An action object whose dispatch passes itself to the handler returned by getHandler, and does
 * nothing when that handler is null; applyTo is left to subclasses.
 */
package unnamed;

public abstract class BindableAction {
    public ActionHandler handler;

    public void setHandler(ActionHandler actionHandler) {
        this.handler = actionHandler;
    }

    public abstract void applyTo(BindTarget bindTarget);

    public Lambda1 getHandler() {
        return this.handler;
    }

    public final void dispatch() {
        Lambda1 handler = getHandler();
        if (handler != null) {
            handler.invoke(this);
        }
    }
}
