/*
 * Singleton Headers2 with no entries: isEmpty is always true and getValues returns null for every
 * name. entries and names both return y52.INSTANCE, which toString also prints after "Headers ".
 */
package unnamed;

import java.util.List;
import java.util.Set;

public final class EmptyHeaders implements Headers2 {
    public static final EmptyHeaders instance = new EmptyHeaders();

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final List getValues(String str) {
        return null;
    }

    @Override
    public final Set entries() {
        return y52.INSTANCE;
    }

    @Override
    public final Set names() {
        return y52.INSTANCE;
    }

    @Override
    public final String toString() {
        StringBuilder bu = new StringBuilder();
        bu.append("Headers ");
        bu.append(y52.INSTANCE);
        return bu.toString();
    }
}
