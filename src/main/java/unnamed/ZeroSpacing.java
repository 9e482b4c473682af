/*
 * Shared singleton PrioritizedItem whose getPriority always returns 0.
 */
package unnamed;

public final class ZeroSpacing extends PrioritizedItem {
    public static final ZeroSpacing INSTANCE = new ZeroSpacing();

    @Override
    public final int getPriority() {
        return 0;
    }
}
