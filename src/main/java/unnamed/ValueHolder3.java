/*
 * A holder type that adds one getValue accessor to BaseHolder.
 */
package unnamed;

public interface ValueHolder3 extends BaseHolder {

    Object getValue();
}
