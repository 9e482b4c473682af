/*
 * Keeps a persistent hash map inside an AtomicReference and exposes it as a mutable Map. Each read
 * takes one snapshot of the reference and queries only that snapshot, so a single call sees one
 * version of the map. put and remove build a new map from the current snapshot and swap it in with
 * compare-and-set, looping when another thread replaced the reference first. clear and putAll go
 * through DownloadsScreenUpdate.update instead of an inline loop.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public final class AtomicMap implements Map, MapMarker
{
    public final AtomicReference reference;
    
    public AtomicMap(final EpisodeKey... array) {
        // The pairs are copied and added to a builder seeded with HashPersistentMap.EMPTY, and the
        // built map becomes the first value of the reference.
        final EpisodeKey[] copy = Arrays.copyOf(array, array.length);
        final PersistentMapBuilder builder = new PersistentMapBuilder(HashPersistentMap.EMPTY);
        MapBuilder2.addPairs(builder, copy);
        this.reference = new AtomicReference(builder.build());
    }
    
    @Override
    public final void clear() {
        DownloadsScreenUpdate.update(this.reference, new UpdateLambda((byte)11));
    }
    
    @Override
    public final boolean containsKey(final Object o) {
        return ((PersistentMap)this.reference.get()).containsKey(o);
    }
    
    @Override
    public final boolean containsValue(final Object o) {
        return ((PersistentMap)this.reference.get()).containsValue(o);
    }
    
    @Override
    public final Set entrySet() {
        return MapBuilder2.readOnly((Map)this.reference.get()).entrySet();
    }
    
    @Override
    public final Object get(final Object o) {
        return ((PersistentMap)this.reference.get()).get(o);
    }
    
    @Override
    public final boolean isEmpty() {
        return ((PersistentMap)this.reference.get()).isEmpty();
    }
    
    @Override
    public final Set keySet() {
        return MapBuilder2.readOnly((Map)this.reference.get()).keySet();
    }
    
    @Override
    public final Object put(final Object o, final Object o2) {
        final AtomicReference reference = this.reference;
        PersistentMap current;
        Object value;
        HashPersistentMap updated;
        // The old value and the new map come from the same snapshot, so the returned previous
        // value belongs to the version that was replaced. When with returns the very same
        // instance, nothing is written and the loop ends. A failed compare-and-set means another
        // writer got in first, and everything is recomputed from a fresh snapshot.
        do {
            current = (PersistentMap)reference.get();
            value = current.get(o);
            updated = ((HashPersistentMap)current).with(o, o2);
        } while (updated != current && !ContextLocalizer.compareAndSet(reference, current, updated));
        return value;
    }
    
    @Override
    public final void putAll(final Map map) {
        // getClass() throws NullPointerException for a null map before anything else runs, and an
        // empty map returns without touching the reference.
        map.getClass();
        if (map.isEmpty()) {
            return;
        }
        DownloadsScreenUpdate.update(this.reference, new MergeLambda(map, (byte)11));
    }
    
    @Override
    public final Object remove(final Object o) {
        final AtomicReference reference = this.reference;
        PersistentMap current;
        Object value;
        // A null lookup covers both an absent key and a key mapped to null, so without is still
        // tried. If it hands back the same instance, nothing is written and null is returned. A
        // non-null value is returned only after the compare-and-set that removes it succeeds, and
        // otherwise the loop starts again from a fresh snapshot.
        while (true) {
            current = (PersistentMap)reference.get();
            value = current.get(o);
            if (value == null) {
                final HashPersistentMap updated = ((HashPersistentMap)current).without(o);
                if (updated == current || ContextLocalizer.compareAndSet(reference, current, updated)) {
                    break;
                }
                continue;
            }
            else {
                if (ContextLocalizer.compareAndSet(reference, current, ((HashPersistentMap)current).without(o))) {
                    return value;
                }
                continue;
            }
        }
        return null;
    }
    
    @Override
    public final int size() {
        return ((PersistentMap)this.reference.get()).size();
    }
    
    @Override
    public final Collection values() {
        return MapBuilder2.readOnly((Map)this.reference.get()).values();
    }
}
