package unnamed;

import kotlin.jvm.functions.Function0;

/** A button of a tour card: its label, whether it is the primary one (filled, takes the focus) and its action. */
public final class TourAction {
    private final String label;
    private final boolean enabled;
    private final Function0 onClick;

    public TourAction(String label, boolean enabled, Function0 onClick) {
        this.label = label;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    public String label() {
        return label;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public Function0 onClick() {
        return onClick;
    }
}
