/*
 * Two float mappings, one to the linear form and one back from it.
 */
package unnamed;

public interface FloatTransform {
    float fromLinear(float value);
    float toLinear(float value);
}
