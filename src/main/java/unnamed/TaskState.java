/*
 * Four task states; the declaration order fixes each ordinal.
 */
package unnamed;

public enum TaskState {
    DONE,
    ACTIVE,
    WAITING,
    FAILED
}
