/*
 * Five transaction commands: end, roll back, and begin in exclusive, immediate or deferred mode.
 */
package unnamed;

public enum TransactionType {
    END,
    ROLLBACK,
    BEGIN_EXCLUSIVE,
    BEGIN_IMMEDIATE,
    BEGIN_DEFERRED
}
