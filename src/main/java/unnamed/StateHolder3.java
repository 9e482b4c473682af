/*
 * Bundles a scratch PathBuilder, pending SharedDefaults and a callback that stays null until
 * assigned.
 */
package unnamed;

public final class StateHolder3 {
    public final PathBuilder scratch = new PathBuilder((byte) 2);
    public final SharedDefaults pending = new SharedDefaults();
    public ResultCallback callback;
}
