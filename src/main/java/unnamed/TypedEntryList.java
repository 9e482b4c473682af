/*
 * An ArrayList whose lookup and removal methods reject any argument that is not a TypedEntry,
 * answering false or -1 at once instead of searching.
 */
package unnamed;

import java.util.ArrayList;

public final class TypedEntryList extends ArrayList implements TypedEntryCollection {
    public TypedEntryList(int initialCapacity) {
        super(initialCapacity);
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof TypedEntry) {
            return super.contains((TypedEntry) obj);
        }
        return false;
    }

    @Override
    public final int indexOf(Object obj) {
        // A null argument fails the instanceof check, so indexOf(null) returns -1 even if the list
        // holds null elements.
        if (!(obj instanceof TypedEntry)) {
            return -1;
        }
        return super.indexOf((TypedEntry) obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof TypedEntry)) {
            return -1;
        }
        return super.lastIndexOf((TypedEntry) obj);
    }

    @Override
    public final boolean remove(Object obj) {
        if (obj instanceof TypedEntry) {
            return super.remove((TypedEntry) obj);
        }
        return false;
    }
}
