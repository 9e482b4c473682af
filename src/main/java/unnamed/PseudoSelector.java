/*
 * Wraps an inner selector in one of three forms chosen by type. Type 0 matches an element when any
 * of its ancestors up to root matches, type 1 matches when the inner selector does (:is), and any
 * other value negates the inner match (:not). cost() and toString() follow the same three cases.
 */
package unnamed;

public final class PseudoSelector extends StructuralSelector {
    public final byte type;

    public PseudoSelector(SelectorMatcher selector, byte type) {
        super(selector);
        this.type = type;
    }

    @Override
    public final int cost() {
        switch (type) {
            case 0:
                // The ancestor walk may test many elements, so it costs eight times the inner
                // cost. Inner cost 3 gives 24, while the other two forms add 2 to give 5.
                return this.inner.cost() * 8;
            case 1:
                return this.inner.cost() + 2;
            default:
                return this.inner.cost() + 2;
        }
    }

    @Override
    public final boolean matches(MarkupRoot root, MarkupElement element) {
        switch (type) {
            case 0:
                // An element is not its own ancestor. The walk starts at the parent and stops
                // after testing root, so nothing above root is tested.
                if (root == element) return false;

                MarkupElement current = element.parentElement();
                while (current != null) {
                    if (memoMatches(root, current)) return true;
                    if (current == root) break;
                    current = current.parentNode;
                }
                return false;

            case 1:
                return inner.test(root, element);

            default:
                return !memoMatches(root, element);
        }
    }

    @Override
    public final String toString() {
        switch (type) {
            case 0:
                return String.format("%s ", this.inner);
            case 1:
                return String.format(":is(%s)", this.inner);
            default:
                return String.format(":not(%s)", this.inner);
        }
    }
}
