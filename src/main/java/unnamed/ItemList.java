package unnamed;

import java.util.List;

/**
 * Holds a list of items. EMPTY is one shared instance built over NoItems.
 */
public final class ItemList {

    public static final ItemList EMPTY = new ItemList(NoItems.INSTANCE);

    public final List items;

    public ItemList(List items) {
        this.items = items;
    }
}
