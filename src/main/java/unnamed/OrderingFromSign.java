/*
 * Maps the sign of an int to a ComparisonState; for example -7 gives LESS and 0 gives EQUAL.
 */
package unnamed;

public final class OrderingFromSign extends ComparisonState {
    public static ComparisonState fromSign(int i) {
        if (i < 0) {
            return ComparisonState.LESS;
        }
        if (i > 0) {
            return ComparisonState.GREATER;
        }
        return ComparisonState.EQUAL;
    }
}
