/*
 * Sets or clears the light-status-bar flag on a WindowInsetsController and leaves every other
 * system bar appearance bit alone.
 */
package unnamed;

import android.view.WindowInsetsController;

/** Helper to handle system bar appearance. */
public abstract class WindowInsetsHelper {

    public static void applyStatusBarAppearance(
            final WindowInsetsController insetsController,
            final int appearance) {
        // The mask limits the change to that one bit: pass APPEARANCE_LIGHT_STATUS_BARS to turn it
        // on, or 0 to turn it off.
        insetsController.setSystemBarsAppearance(
                appearance, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }
}
