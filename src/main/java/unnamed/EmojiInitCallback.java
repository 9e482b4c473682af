/*
 * Schedules an emoji initialization task half a second after attach, then registers itself with
 * the given registry.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.emoji2.text.EmojiCompatInitializer;

public final class EmojiInitCallback implements InitCallback {
    public final Registry callback;

    public EmojiInitCallback(EmojiCompatInitializer emojiCompatInitializer, Registry registry) {
        this.callback = registry;
    }

    /**
     * API 28 and later get a main-looper handler from AsyncHandlers; older versions use a plain
     * Handler on the main looper.
     */
    @Override
    public final void attach(LifecycleOwner owner) {
        (Build.VERSION.SDK_INT >= 28 ? AsyncHandlers.create(Looper.getMainLooper()) : new Handler(Looper.getMainLooper()))
                .postDelayed(new EmojiInitTask(), 500L);
        this.callback.register(this);
    }
}
