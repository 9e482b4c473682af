package unnamed;

import java.util.Map;

public interface LayoutHost {

    int getWidth();

    int getHeight();

    void invalidate();

    /**
     * Implementations that supply no decoration inherit null.
     */
    default Function1Like getTopDecoration() {
        return null;
    }

    default Function1Like getLeadingDecoration() {
        return null;
    }

    default SuspendFunction2 getTrailingDecoration() {
        return null;
    }

    Map getExtras();
}
