/*
 * Three constants whose declaration order fixes their ordinal values 0, 1 and 2.
 */
package unnamed;

public enum PinStep {
    SET_ENTER,
    SET_CONFIRM,
    VERIFY
}
