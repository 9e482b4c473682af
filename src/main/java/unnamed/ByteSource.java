package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.sync.MutexKt;

/**
 * Lazy initialisers chosen by kind: 6 makes the unlocked Mutex of OfflineProfileStore (other
 * kinds, used by ActivityContent, CodecConstants and LoginScreenKt, are not written yet).
 */
public final class ByteSource implements Function0 {
    public final byte kind;

    public ByteSource(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 6:
                return MutexKt.Mutex(false);
            default:
                throw new IllegalStateException("ByteSource kind " + this.kind);
        }
    }
}
