/*
 * IOException subtype built from a message only, with no cause.
 */
package unnamed;

import java.io.IOException;

public final class ContentIoException extends IOException {
    public ContentIoException(String message) {
        super(message);
    }
}
