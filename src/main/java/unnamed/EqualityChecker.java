/*
 * Single-method contract that compares two Value instances for equality.
 */
package unnamed;

public interface EqualityChecker {

    boolean areEqual(Value value, Value value1);

}
