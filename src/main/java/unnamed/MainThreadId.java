/*
 * Records the id of the Android main looper's thread once, at class load, and stores -1 if that
 * lookup throws.
 */
package unnamed;

import android.os.Looper;

public abstract class MainThreadId {
    public static final long mainThreadId;

    static {
        long id;
        try {
            id = Looper.getMainLooper().getThread().getId();
        } catch (Exception e) {
            id = -1L;
        }
        mainThreadId = id;
    }
}
