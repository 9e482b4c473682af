/*
 * Three consent states; their declaration order fixes ordinals 0 to 2.
 */
package unnamed;

public enum ConsentState {
    PENDING,
    ALLOWED,
    BLOCKED;

    private ConsentState() {
    }

}
