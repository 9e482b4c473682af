/*
 * A Predicate whose mode picks one of two MatchHelper checks against a fixed target. Mode 0 tests
 * the argument as an Element with sameElement; any other mode tests it as an ElementLink with
 * linkedTo.
 */
package unnamed;

import java.util.function.Predicate;

public final class HelperPredicate implements Predicate {

    public final byte mode;
    public final MatchHelper helper;
    public final Element target;

    public HelperPredicate(MatchHelper helper, Element target, byte mode) {
        this.mode = mode;
        this.helper = helper;
        this.target = target;
    }

    @Override
    public final boolean test(Object object) {
        switch (this.mode) {
            case 0:
                return this.helper.sameElement(this.target, (Element) object);
            default:
                return this.helper.linkedTo(this.target, (ElementLink) object);
        }
    }

}
