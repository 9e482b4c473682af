/*
 * Holds a weak reference to a popup view or any other object, so the referent can still be garbage
 * collected.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakHolder extends WeakReference {
    public WeakHolder(PopupView popup) {
        super(popup);
    }

    public WeakHolder(Object value) {
        super(value);
    }
}
