/*
 * Holds two shared defaults, read once from pj1.o and ri8.n when the class loads.
 */
package unnamed;

public abstract class DefaultValues {
    public static final pj1 primaryDefault = pj1.o;
    public static final ri8 secondaryDefault = ri8.n;
}
