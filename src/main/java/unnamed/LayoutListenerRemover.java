/*
 * A detach listener that unhooks a popup's global layout listener when the view leaves its window.
 * When $id is 0 the owner is treated as a CascadingPopup, and for any other value as a
 * StandardPopup. Both paths do the same steps on that popup's observer and layoutListener.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class LayoutListenerRemover implements View.OnAttachStateChangeListener {
    public final byte $id;
    public final MenuPopupBase $owner;

    public LayoutListenerRemover(MenuPopupBase menuPopupBase, byte b) {
        this.$id = b;
        this.$owner = menuPopupBase;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // Attaching needs no work; only detaching does.
        byte b = this.$id;
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        byte b = this.$id;
        MenuPopupBase menuPopupBase = this.$owner;
        switch (b) {
            case 0:
                CascadingPopup cascadingPopup = (CascadingPopup) menuPopupBase;
                ViewTreeObserver viewTreeObserver = cascadingPopup.observer;
                if (viewTreeObserver != null) {
                    // A ViewTreeObserver that is no longer alive throws if listeners are removed
                    // from it. So the view's current observer is fetched and stored back on the
                    // popup before the removal.
                    if (!viewTreeObserver.isAlive()) {
                        cascadingPopup.observer = v.getViewTreeObserver();
                    }
                    cascadingPopup.observer.removeGlobalOnLayoutListener(cascadingPopup.layoutListener);
                }
                // The listener removes itself, so it runs once per detach and the view no longer
                // holds a reference to the popup through it.
                v.removeOnAttachStateChangeListener(this);
                return;
            default:
                StandardPopup standardPopup = (StandardPopup) menuPopupBase;
                ViewTreeObserver viewTreeObserver2 = standardPopup.observer;
                if (viewTreeObserver2 != null) {
                    if (!viewTreeObserver2.isAlive()) {
                        standardPopup.observer = v.getViewTreeObserver();
                    }
                    standardPopup.observer.removeGlobalOnLayoutListener(standardPopup.layoutListener);
                }
                v.removeOnAttachStateChangeListener(this);
                return;
        }
    }
}
