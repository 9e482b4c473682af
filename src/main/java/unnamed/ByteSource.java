package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.sync.MutexKt;

/**
 * Lazy initialisers chosen by kind: 0 makes the phone auth forms' saved password-visible flag
 * (false), 1 the phone activity's saved main-visible flag (false), 6 the unlocked Mutex of
 * OfflineProfileStore (other kinds, used by CodecConstants, are not written yet).
 */
public final class ByteSource implements Function0 {
    public final byte kind;

    public ByteSource(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
            case 1:
                return SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
            case 6:
                return MutexKt.Mutex(false);
            default:
                throw new IllegalStateException("ByteSource kind " + this.kind);
        }
    }
}
