/*
 * Three severities for a diagnostic: warning, error and hidden.
 */
package unnamed;

public enum DiagnosticLevel {
    WARNING,
    ERROR,
    HIDDEN
}
