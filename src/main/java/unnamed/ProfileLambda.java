package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonBuilder;

/**
 * Lambdas of OfflineProfileStore, chosen by kind: 2 configures the profiles Json, 3 formats one
 * digest byte as two hex digits.
 */
public final class ProfileLambda implements Function1 {
    public final byte kind;

    public ProfileLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        switch (this.kind) {
            case 2:
                ((JsonBuilder) arg).setIgnoreUnknownKeys(true);
                return Unit.INSTANCE;
            default:
                return String.format("%02x", (Byte) arg);
        }
    }
}
