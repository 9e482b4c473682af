/*
 * Runnable that loads the EmojiCompatHolder instance when it is configured, inside a platform
 * trace section that is ended on both the failing and the normal path.
 */
package unnamed;

import android.os.Trace;

public final class EmojiInitTask implements Runnable {

    @Override
    public final void run() {
        try {
            int tag = EmojiTrace.tag;
            Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
            if (EmojiCompatHolder.isConfigured()) {
                EmojiCompatHolder.getInstance().load();
            }
        } catch (Throwable e) {
            int tag = EmojiTrace.tag;
            Trace.endSection();
            throw e;
        }
        Trace.endSection();
    }
}
