package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * The key of a lazy list's item by its index, as `items(list, key)` builds it: the key of the
 * list's element at that index. R8 merged the call sites (kind).
 */
public final class IndexedKeyLambda implements Function1 {
    public final Function1 key;
    public final List items;
    public final byte kind;

    public IndexedKeyLambda(Function1 key, List items, byte kind) {
        this.key = key;
        this.items = items;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object index) {
        return this.key.invoke(this.items.get(((Integer) index).intValue()));
    }
}
