/*
 * A serialization codec for java.util.HashMap, built from a key codec and a value codec. Its
 * descriptor pairs their two descriptors under the Kotlin HashMap name. The MapCodecBase hooks
 * create an empty HashMap, report sizes and iterate entries, and the map itself serves as its
 * builder.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class HashMapCodec extends MapCodecBase {
    public final MapTypeDescriptor mapDescriptor;

    public HashMapCodec(ElementCodec keySerializer, ElementCodec valueSerializer) {
        super(keySerializer, valueSerializer);
        // Each getClass call makes a null codec or null descriptor fail with NullPointerException
        // before the descriptor is built.
        keySerializer.getClass();
        valueSerializer.getClass();
        TypeDescriptor keyDesc = keySerializer.getDescriptor();
        TypeDescriptor valueDesc = valueSerializer.getDescriptor();
        keyDesc.getClass();
        valueDesc.getClass();
        this.mapDescriptor = new MapTypeDescriptor("kotlin.collections.HashMap", keyDesc, valueDesc);
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return this.mapDescriptor;
    }

    @Override
    public final Object empty() {
        return new HashMap();
    }

    @Override
    public final int sizeOf(Object obj) {
        HashMap hashMap = (HashMap) obj;
        hashMap.getClass();
        // Keys and values are counted as separate elements, so a map with 3 entries reports 6.
        return hashMap.size() * 2;
    }

    @Override
    public final Iterator entryIterator(Object obj) {
        Map map = (Map) obj;
        map.getClass();
        return map.entrySet().iterator();
    }

    @Override
    public final int size(Object obj) {
        Map map = (Map) obj;
        map.getClass();
        return map.size();
    }

    @Override
    public final Object toMutable(Object obj) {
        throw null;
    }

    @Override
    public final Object toBuilderMap(Object obj) {
        // The same instance is returned as the builder, not a copy, so decoding fills the map
        // directly.
        HashMap collect = (HashMap) obj;
        collect.getClass();
        return collect;
    }
}
