// Stand-in for NewPipe Extractor (not served to this build): org.schabi.newpipe.extractor.exceptions.ContentNotAvailableException.
// What StreamInfo.getInfo throws here for an error answer or a page that lists no stream (a ParsingException
// subclass in the real library).
package org.schabi.newpipe.extractor.exceptions;

public class ContentNotAvailableException extends ExtractionException {
    public ContentNotAvailableException(final String message) {
        super(message);
    }

    public ContentNotAvailableException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
