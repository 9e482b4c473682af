/*
 * Abstract callback with one method that takes an lu6 event; subclasses supply the handling.
 */
package unnamed;

public abstract class EventHandler {
    public abstract void onEvent(lu6 event);
}
