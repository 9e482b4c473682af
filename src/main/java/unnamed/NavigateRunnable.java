package unnamed;

import com.norteren.doevstream.SplashActivity;

/** The splash watchdog: when it fires, the intro ends and the splash navigates on. */
public final class NavigateRunnable implements Runnable {
    public final SplashActivity activity;
    /** Kind 0, the watchdog, is the only one posted. */
    public final byte kind;

    public NavigateRunnable(SplashActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.navigateToMain();
    }
}
