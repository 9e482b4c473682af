/*
 * Dispatches lifecycle events to observer methods found by reflection. The constructor turns the
 * given method-to-event map into a list of methods for each event. invokeCallbacks then calls
 * every method in one list on a target, passing nothing, the source, or the source and the event,
 * as each reference's call type requires.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ObserverRegistry {
    public final HashMap eventToHandlers;
    public final HashMap handlerToEvent;

    public ObserverRegistry(HashMap handlers) {
        this.handlerToEvent = handlers;
        HashMap map = new HashMap();
        this.eventToHandlers = map;
        // Methods sharing an event gather into one list, in the iteration order of the handler
        // map.
        for (Map.Entry entry : (Set<Map.Entry>) handlers.entrySet()) {
            LifecycleEvent event = (LifecycleEvent) entry.getValue();
            List list = (List) map.get(event);
            if (list == null) {
                list = new ArrayList();
                map.put(event, list);
            }
            list.add((MethodReference) entry.getKey());
        }
    }

    public static void invokeCallbacks(List list, LifecycleOwner source, LifecycleEvent event, LifecycleObserver target) {
        if (list == null) {
            return;
        }
        // Walks the list from its last entry to its first.
        for (int size = list.size() - 1; size >= 0; size--) {
            MethodReference reference = (MethodReference) list.get(size);
            Method method = reference.method;
            try {
                // 0: no arguments, 1: the source, 2: the source and the event
                int callType = reference.callType;
                if (callType != 0) {
                    if (callType != 1) {
                        if (callType == 2) {
                            method.invoke(target, source, event);
                        }
                    } else {
                        method.invoke(target, source);
                    }
                } else {
                    // A null argument array calls the method with no arguments.
                    method.invoke(target, null);
                }
            } catch (IllegalAccessException e) {
                SerializationUtil.rethrow(e);
                return;
            } catch (InvocationTargetException e2) {
                // An exception thrown by the observer method is reported through its own cause
                // rather than through the reflection wrapper.
                Errors.failWithCause("Failed to call observer method", e2.getCause());
                return;
            }
        }
    }

}
