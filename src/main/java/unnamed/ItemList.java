/*
 * Wraps a list in a final field; EMPTY shares one instance around an empty list.
 */
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ItemList {

    public static final ItemList EMPTY = new ItemList(CollectionsKt.emptyList());

    public final List items;

    public ItemList(List items) {
        this.items = items;
    }
}
