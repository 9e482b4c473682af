// Stand-in for NewPipe Extractor (not served to this build): org.schabi.newpipe.extractor.downloader.Downloader.
// Only the abstract execute(Request) that the app's OkHttp bridge overrides.
package org.schabi.newpipe.extractor.downloader;

import java.io.IOException;
import org.schabi.newpipe.extractor.exceptions.ReCaptchaException;

public abstract class Downloader {
    public abstract Response execute(Request request) throws IOException, ReCaptchaException;
}
