/*
 * Listener contract: collect into a list, react to events; NONE is a shared marker.
 */
package unnamed;

import java.util.ArrayList;

public interface CallbackListener {
    public static final EmptyMarker NONE = new EmptyMarker((byte) 24);

    void collect(Collector collector, ArrayList arrayList);

    void onEvent(Event event);
}
