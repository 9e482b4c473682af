/*
 * Base for immutable lists where every edit returns a new list. Subclasses supply indexOf,
 * listIterator(int), the single-element edits and a ListEditor builder. Membership checks and
 * iteration are built on top of those, and the bulk inserts copy the list through the builder.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class ImmutableList2 extends AbstractImmutableCollection {
    public abstract ImmutableList2 filter(Lambda1 lambda1);

    public abstract ListEditor toBuilder();

    @Override
    public final boolean contains(Object element) {
        // Membership is decided by indexOf, so it uses whatever equality indexOf uses. A result of
        // -1 means the element is absent.
        return indexOf(element) != -1;
    }

    @Override
    public final boolean containsAll(Collection<?> elements) {
        // Throws NullPointerException on a null collection. An empty collection returns true
        // without reading this list.
        elements.getClass();
        Iterable iterableElements = (Iterable) elements;
        if (((Collection) iterableElements).isEmpty()) {
            return true;
        }
        for (Object item : iterableElements) {
            if (!contains(item)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    public abstract ImmutableList2 plusElement(Object obj);

    @Override
    public final List subList(int fromIndex, int toIndex) {
        return new SubListView(this, fromIndex, toIndex);
    }

    public abstract ImmutableList2 removeAt(int i);

    public abstract ImmutableList2 setAt(int i, Object obj);

    public abstract ImmutableList2 replaceAt(int i, Object obj);

    public ImmutableList2 insertAll(int index, Collection elements) {
        // The index is checked against elementCount before the empty check, so a bad index fails
        // even when nothing would be inserted.
        IndexChecks.checkPosition(index, elementCount());
        if (elements.isEmpty()) {
            // Returning this avoids building a copy when there is nothing to add; appendAll does
            // the same.
            return this;
        }
        ListEditor builder = this.toBuilder();
        builder.addAll(index, elements);
        return builder.build();
    }

    public ImmutableList2 appendAll(Collection elements) {
        if (elements.isEmpty()) {
            return this;
        }
        ListEditor builder = this.toBuilder();
        builder.addAll(elements);
        return builder.build();
    }

    public ImmutableList2() {
        super(0);
    }
}
