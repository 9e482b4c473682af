/*
 * Keeps three fixed lists and two replaceable lists, and defines two lazily computed values, each
 * backed by a ListHolderComputation given this holder and case byte 0 or 1.
 */
package unnamed;

import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class LazyListHolder {
    public List mutableItems;
    public List mutableOther;
    public final List primaryItems;
    public final List secondaryItems;
    public final List tertiaryItems;
    public final Lazy lazyFirst;
    public final Lazy lazySecond;

    public LazyListHolder(List primaryItems, List secondaryItems, List tertiaryItems, List mutableItems, List mutableOther) {
        this.primaryItems = primaryItems;
        this.secondaryItems = secondaryItems;
        this.tertiaryItems = tertiaryItems;
        this.mutableItems = mutableItems;
        this.mutableOther = mutableOther;
        // The lazy values are created after every list field is set, and Kotlin lazy defers the
        // computation until first read, so the computation sees a fully initialized holder.
        this.lazyFirst = LazyKt.lazy(new ListHolderComputation(this, (byte) 0));
        this.lazySecond = LazyKt.lazy(new ListHolderComputation(this, (byte) 1));
    }
}
