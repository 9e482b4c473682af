/*
 * An iterable whose iterator depends on the kind byte. Kind 0 treats the source as an Object
 * array; any other kind treats it as a Sequence wrapped in an ArrayIterator.
 */
package unnamed;

import java.util.Iterator;

public final class TypedIterable implements Iterable, ClosableIterator {

    public final byte kind;
    public final Object source;

    public TypedIterable(Object obj, byte b) {
        this.kind = b;
        this.source = obj;
    }

    @Override
    public final Iterator iterator() {
        byte b = this.kind;
        Object obj = this.source;
        switch (b) {
            case 0:
                // A source of the wrong type fails with ClassCastException here, when iterator()
                // is called, not at construction.
                return LayoutFlags.iteratorOf((Object[]) obj);
            default:
                return new ArrayIterator((Sequence) obj);
        }
    }

}
