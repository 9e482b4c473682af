// Stand-in for NewPipe Extractor (not served to this build): org.schabi.newpipe.extractor.exceptions.ReCaptchaException.
// Caught by the app's trailer extractors; never thrown by this stand-in.
package org.schabi.newpipe.extractor.exceptions;

public class ReCaptchaException extends ExtractionException {
    public ReCaptchaException(final String message) {
        super(message);
    }

    public ReCaptchaException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
