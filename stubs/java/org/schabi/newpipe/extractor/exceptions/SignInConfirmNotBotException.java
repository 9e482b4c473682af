// Stand-in for NewPipe Extractor (not served to this build): org.schabi.newpipe.extractor.exceptions.SignInConfirmNotBotException.
// Caught by the app's trailer extractors; never thrown by this stand-in (a ParsingException subclass in the real library).
package org.schabi.newpipe.extractor.exceptions;

public class SignInConfirmNotBotException extends ExtractionException {
    public SignInConfirmNotBotException(final String message) {
        super(message);
    }

    public SignInConfirmNotBotException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
