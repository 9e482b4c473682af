// Stand-in for NewPipe Extractor (not served to this build): org.schabi.newpipe.extractor.exceptions.ExtractionException.
// Base of the extractor's checked exceptions.
package org.schabi.newpipe.extractor.exceptions;

public class ExtractionException extends Exception {
    public ExtractionException(final String message) {
        super(message);
    }

    public ExtractionException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
