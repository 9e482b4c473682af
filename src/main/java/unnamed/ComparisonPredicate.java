/*
 * Computes a boolean from a Bounds object and reads both values again on every call. Byte 0 tests
 * lower < upper, and any other byte tests lower > 0.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ComparisonPredicate implements Function0 {
    public final byte $switching_field;
    public final Bounds $this_replacedBy$inlined;

    public ComparisonPredicate(Bounds bounds, byte b) {
        this.$switching_field = b;
        this.$this_replacedBy$inlined = bounds;
    }

    @Override
    public final Object invoke() {
        switch (this.$switching_field) {
            case 0:
                return Boolean.valueOf(this.$this_replacedBy$inlined.lower.getFloatValue() < this.$this_replacedBy$inlined.upper.getFloatValue());
            default:
                return Boolean.valueOf(this.$this_replacedBy$inlined.lower.getFloatValue() > 0.0f);
        }
    }
}
