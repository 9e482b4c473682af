/*
 * Keeps an ordered list of effect handlers and offers each dispatched event to all of them.
 * dispatch reports whether at least one handler handled the event. removeFinished is a separate
 * step that drops handlers whose state reports done.
 */
package unnamed;

public class EffectHandlerGroup {

    public final ResponderList handlers = new ResponderList(new EffectHandler[16]);

    public final OpData pending = new OpData(10);

    public boolean dispatch(DispatchEvent event, Dispatcher dispatcher, SelectionHandle selectionHandle, boolean selectable) {
        boolean isHandled = false;

        // The array and size are read once, so handlers added during this pass are not visited.
        final Object[] handlers = this.handlers.elements;
        for (int i = 0, size = this.handlers.size; i < size; i++) {
            boolean result = ((EffectHandler) handlers[i]).handle(event, dispatcher, selectionHandle, selectable);
            // There is no early exit: every handler sees the event, and the flag stays true once
            // any handler returns true.
            if (result || isHandled) {
                isHandled = true;
            }
        }
        return isHandled;
    }

    public void removeFinished(SelectionHandle selectionHandle) {
        final ResponderList handlers = this.handlers;
        // Walking backwards keeps the indices of unvisited handlers valid when removeAt shifts
        // later ones down.
        for (int i = handlers.size - 1; -1 < i; i--) {
            if (((EffectHandler) handlers.elements[i]).state.isDone()) {
                handlers.removeAt(i);
            }
        }
    }
}
