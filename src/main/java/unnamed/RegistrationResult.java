/*
 * Four registration outcomes; declaration order fixes ordinals 0 to 3.
 */
package unnamed;

public enum RegistrationResult {
    SUCCESSFUL,
    REREGISTER,
    CANCELLED,
    ALREADY_SELECTED;

    private RegistrationResult() {
    }

}
