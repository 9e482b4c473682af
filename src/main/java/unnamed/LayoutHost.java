/*
 * Describes a host that reports its size, can be invalidated, and supplies optional decorations
 * and extras.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface LayoutHost {

    int getWidth();

    int getHeight();

    void invalidate();

    /**
     * The decoration getters return null unless an implementation overrides them.
     */
    default Function1 getTopDecoration() {
        return null;
    }

    default Function1 getLeadingDecoration() {
        return null;
    }

    default Function2 getTrailingDecoration() {
        return null;
    }

    Map getExtras();
}
