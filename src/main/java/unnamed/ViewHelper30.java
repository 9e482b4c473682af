/*
 * Static wrappers that reach View's state description accessors and its insets dispatch through
 * this class rather than directly on the view.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class ViewHelper30 {
    public static CharSequence getStateDescription(View view) {
        return view.getStateDescription();
    }

    public static void setStateDescription(View view, CharSequence stateDescription) {
        view.setStateDescription(stateDescription);
    }

    public static WindowInsets dispatchApplyWindowInsets(View view, WindowInsets windowInsets) {
        return view.dispatchApplyWindowInsets(windowInsets);
    }
}
