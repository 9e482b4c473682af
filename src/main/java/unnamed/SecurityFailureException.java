/*
 * Checked security exception that carries only a message.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class SecurityFailureException extends GeneralSecurityException {
    public SecurityFailureException(String msg) {
        super(msg);
    }
}
