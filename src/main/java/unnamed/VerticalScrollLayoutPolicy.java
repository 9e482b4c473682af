/*
 * Layout policy that measures its single child from constraints derived through w21.a. It reports
 * a height no larger than w21.g of the incoming constraints and hands placement to an fp4 built
 * from this policy, the placeable and that height. Equality, hashing and toString cover all four
 * constructor values, with scrollerPosition compared by identity.
 */
package unnamed;

public final class VerticalScrollLayoutPolicy implements m84 {
    public final qv7 scrollerPosition;
    public final int cursorOffset;
    public final d78 transformedText;
    public final Callback textLayoutResultProvider;

    public VerticalScrollLayoutPolicy(qv7 scrollerPosition, int cursorOffset, d78 transformedText, Callback textLayoutResultProvider) {
        this.scrollerPosition = scrollerPosition;
        this.cursorOffset = cursorOffset;
        this.transformedText = transformedText;
        this.textLayoutResultProvider = textLayoutResultProvider;
    }

    @Override
    public final dw4 c(ew4 scope, xv4 measurable, long constraints) {
        qv5 placeable = measurable.w(w21.a(constraints, 0, 0, 0, Integer.MAX_VALUE, 7));
        // The reported height is the smaller of the child's measured height and
        // w21.g(constraints): with 800 and 300 the layout is 300 tall while the child keeps its
        // own size for fp4 to place.
        int height = Math.min(placeable.m, w21.g(constraints));
        return scope.F(placeable.l, height, s52.l, new fp4(this, placeable, height));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VerticalScrollLayoutPolicy)) {
            return false;
        }
        VerticalScrollLayoutPolicy other = (VerticalScrollLayoutPolicy) obj;
        // scrollerPosition must be the same instance, cursorOffset equal and transformedText equal
        // by equals; only then is the provider compared.
        if (this.scrollerPosition != other.scrollerPosition || this.cursorOffset != other.cursorOffset || !this.transformedText.equals(other.transformedText)) {
            return false;
        }
        return ObjectUtils.m(this.textLayoutResultProvider, other.textLayoutResultProvider);
    }

    @Override
    public final int hashCode() {
        int iHashCode = this.transformedText.hashCode();
        // Folds scrollerPosition, cursorOffset, transformedText and the provider together with
        // multiplier 31, so equal policies by the rule above get equal hashes.
        return this.textLayoutResultProvider.hashCode() + ((iHashCode + Preconditions3.b(this.cursorOffset, this.scrollerPosition.hashCode() * 31, 31)) * 31);
    }

    @Override
    public final String toString() {
        return "VerticalScrollLayoutModifier(scrollerPosition=" + this.scrollerPosition + ", cursorOffset=" + this.cursorOffset + ", transformedText=" + this.transformedText + ", textLayoutResultProvider=" + this.textLayoutResultProvider + ')';
    }
}
