/*
 * Declares list-returning lookups, with no implementation here. Most methods take a query
 * container plus criteria, a filter, or a MessageLiteBase with int arguments. Two methods collect
 * into ArrayLists from a request and a collector, and readAll reads from a single reader.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public interface MediaQueryRepository {
    List findMatches(query container, criteria matchCriteria);
    ArrayList collectEntries(request entryRequest, collector entryCollector);
    ArrayList collectSummaries(summaryRequest entryRequest, collector entryCollector);
    List filterItems(query container, filter itemFilter);
    List fetchPage(query container, MessageLiteBase messageLite, int i);
    List fetchRange(query container, MessageLiteBase messageLite, int i, int i2, sort order);
    List fetchRangeSorted(query container, MessageLiteBase messageLite, int i, int i2, sort order);
    List fetchWindow(query container, MessageLiteBase messageLite, int i);
    List lookupAll(query container, criteria matchCriteria);
    List readAll(reader source);
}
