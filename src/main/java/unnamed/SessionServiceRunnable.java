/*
 * Deferred call that passes the stored service and session to one of two static
 * MediaSessionService helpers, chosen by action.
 */
package unnamed;

import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionService;

public final class SessionServiceRunnable implements Runnable {

    public final byte action;
    public final MediaSessionService service;
    public final MediaSession session;

    public SessionServiceRunnable(MediaSessionService service, MediaSession session, byte action) {
        this.action = action;
        this.service = service;
        this.session = session;
    }

    @Override
    public final void run() {
        byte action = this.action;
        MediaSession session = this.session;
        MediaSessionService service = this.service;
        // action 0 runs d; every other value runs c.
        switch (action) {
            case 0:
                MediaSessionService.d(service, session);
                break;
            default:
                MediaSessionService.c(service, session);
                break;
        }
    }
}
