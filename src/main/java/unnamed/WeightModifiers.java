/*
 * Adds a weight element to a modifier after rejecting zero, negative or NaN weights; an infinite
 * weight is clamped to Float.MAX_VALUE.
 */
package unnamed;

public interface WeightModifiers {
    static UiModifier weight(UiModifier modifier, float weight) {
        if (!(weight > 0.0)) {
            Requirements.failArgument("invalid weight; must be greater than zero");
        }
        return modifier.then(new WeightElement(weight > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true));
    }
}
