/*
 * Zero-argument callback that hides the AuthRepositoryHolder and then starts a login on the
 * HandoffHost, passing 2 when mode is 0 and 3 for any other mode.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlayerCommandRunnable implements Function0 {
    public final byte mode;
    public final AuthRepositoryHolder controller;
    public final HandoffHost session;

    public PlayerCommandRunnable(AuthRepositoryHolder authRepositoryHolder, HandoffHost handoffHost, byte mode) {
        this.mode = mode;
        this.controller = authRepositoryHolder;
        this.session = handoffHost;
    }

    @Override
    public final Object invoke() {
        byte b = this.mode;
        Unit unit = Unit.INSTANCE;
        HandoffHost handoffHost = this.session;
        AuthRepositoryHolder authRepositoryHolder = this.controller;
        switch (b) {
            // Both branches call hide before startLogin; only the integer given to startLogin
            // differs.
            case 0:
                authRepositoryHolder.hide();
                HandoffHost.startLogin(handoffHost, 2);
                return unit;
            default:
                authRepositoryHolder.hide();
                HandoffHost.startLogin(handoffHost, 3);
                return unit;
        }
    }
}
