/*
 * Exposes the ValueType of the value that implements it.
 */
package unnamed;

public interface TypedValue2 {

    ValueType getType();
}
