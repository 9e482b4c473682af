/*
 * Turns a collection into a one-argument function that always returns a Boolean. Membership modes
 * test the argument against the collection. Retain modes prune the argument, which must be a list
 * or set, in place and report whether it changed.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

/** Function adapter: tag 0 tests absence from the collection, 1-4 presence, 5 retains it in a list, others retain it in a set. */
public final class CollectionFilter implements Function1 {
    public final byte predicate;
    public final Collection collection;

    public CollectionFilter(Collection collection, byte predicate) {
        this.predicate = predicate;
        this.collection = collection;
    }

    @Override
    public final Object invoke(Object arg) {
        boolean result;
        switch (predicate) {
            case 0: {
                result = !collection.contains(arg);
                break;
            }
            case 1: {
                result = collection.contains(arg);
                break;
            }
            case 2: {
                result = collection.contains(arg);
                break;
            }
            case 3: {
                result = collection.contains(arg);
                break;
            }
            case 4: {
                result = collection.contains(arg);
                break;
            }
            case 5: {
                // Mutates the caller's list. Example: [1, 2, 3] against collection {2} becomes [2]
                // and returns true, while an unchanged list returns false.
                result = ((List) arg).retainAll(collection);
                break;
            }
            default: {
                // The collection is first copied into a list. The set keeps only elements found in
                // that copy, and the result tells whether anything was removed.
                result = ((Set) arg).retainAll((Collection) CollectionsKt.toList((Iterable) collection));
                break;
            }
        }
        return result;
    }
}
