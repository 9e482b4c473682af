/*
 * Holds one shared ChangeWriter of kind 2, created when the class loads.
 */
package unnamed;

public abstract class DefaultsHolder {
    public static final ChangeWriter DEFAULT = new ChangeWriter((byte) 2);
}
