/*
 * Collects route entries into the entries list, each a route string with an optional ordered
 * argument map. It also tracks a start route, which begins as route "V" with no arguments.
 * setStartDestination and setStartRoute both replace startRoute, so the last call wins.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public final class RouteBuilder {

    public final ArrayList entries;

    public EpisodeKey startRoute;

    public final String name;

    public RouteBuilder(NavigatorSource provider, String route, String name) {
        this.name = name;
        this.entries = new ArrayList();
        this.startRoute = new EpisodeKey("V", null);
    }

    public final void addEntry(String route, RouteArgument... arguments) {
        ArgumentMap argumentMap;
        // Throws NullPointerException right away when route is null.
        route.getClass();
        // With no arguments, the entry keeps a null map rather than an empty one. setStartRoute
        // differs here: it always builds an ArgumentMap, even an empty one.
        if (arguments.length != 0) {
            MappedSequence pairs = new MappedSequence(new ArraySequence(arguments, (byte) 1), (byte) 0);
            int capacity = MapCapacity.forSize(IterableSizes.sizeOrDefault(pairs, 10));
            // The map is sized from the argument count, with a floor of 16. LinkedHashMap keeps
            // arguments in the order given. A repeated key keeps its first position but takes the
            // later value.
            LinkedHashMap linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
            Iterator it = pairs.iterator();
            while (true) {
                MappedIterator mappedIterator = (MappedIterator) it;
                // The loop checks the underlying source iterator for more input before taking the
                // next mapped key/value pair.
                if (!((Iterator) mappedIterator.source).hasNext()) {
                    break;
                } else {
                    KeyValue entry = (KeyValue) mappedIterator.next();
                    linkedHashMap.put(entry.first, (RouteArgument) entry.second);
                }
            }
            argumentMap = new ArgumentMap(linkedHashMap);
        } else {
            argumentMap = null;
        }
        EpisodeKey episodeKey = new EpisodeKey(route, argumentMap);
        this.entries.add(episodeKey);
    }

    public final void setStartDestination(Destination destination) {
        // Throws NullPointerException when destination is null. Only its route is kept, and any
        // arguments are dropped.
        destination.getClass();
        String route = destination.route;
        this.startRoute = new EpisodeKey(route, null);
    }

    public final void setStartRoute(String route, RouteArgument... arguments) {
        route.getClass();
        MappedSequence pairs = new MappedSequence(new ArraySequence(arguments, (byte) 1), (byte) 0);
        int capacity = MapCapacity.forSize(IterableSizes.sizeOrDefault(pairs, 10));
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        Iterator it = pairs.iterator();
        while (true) {
            MappedIterator mappedIterator = (MappedIterator) it;
            if (!((Iterator) mappedIterator.source).hasNext()) {
                // This loop exit is the only return. startRoute is replaced only after every
                // argument has been put into the map.
                this.startRoute = new EpisodeKey(route, new ArgumentMap(linkedHashMap));
                return;
            } else {
                KeyValue entry = (KeyValue) mappedIterator.next();
                linkedHashMap.put(entry.first, (RouteArgument) entry.second);
            }
        }
    }
}
