package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The predicate TourPrefs.awaitPromptAnswered waits on: the prompt state is true.
 */
public final class PromptMarker implements Function2<Object, Continuation<? super Boolean>, Object> {
    public final byte kind;

    public PromptMarker(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value, Continuation<? super Boolean> continuation) {
        return Boolean.TRUE.equals(value);
    }
}
