/*
 * Two-valued enum whose ordinals are 0 for Lsq2 and 1 for Impulse.
 */
package unnamed;

public enum PulseType {
    Lsq2, Impulse
}
